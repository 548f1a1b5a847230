/*
 * Holds the Activity passed to its constructor and hands it out as the @ActivityContext-qualified
 * Context to the screens listed in injects. The constructor needs an Activity, so the graph cannot
 * create this module on its own and an instance has to be supplied to it. Every @ActivityContext
 * Context injected from that graph is that instance's Activity.
 */
package com.cydaza.rider.ui.modules;

import android.app.Activity;
import android.content.Context;

import com.cydaza.rider.ui.activities.NotificationProxy;
import com.cydaza.rider.ui.activities.active_reservations.ActiveReservationsActivity;
import com.cydaza.rider.ui.activities.help.HelpActivity;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.activities.payment_methods.BuilderPaymentsActivity;
import com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity;
import com.cydaza.rider.ui.activities.previous_journeys.MiveRioActivity;
import com.cydaza.rider.ui.activities.pricing.PricingActivity;
import com.cydaza.rider.ui.activities.profile.RideForFreeActivity;
import com.cydaza.rider.ui.activities.profile.UserProfileActivity;
import com.cydaza.rider.ui.activities.promotions.PromotionsActivity;
import com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment;
import com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment;
import com.cydaza.rider.ui.fragments.help.HelpFragment;
import com.cydaza.rider.ui.fragments.journey.states.NotFoundFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentChooseFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentMethodsListFragment;
import com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment;
import com.cydaza.rider.ui.fragments.profile.UserProfileChangePasswordFragment;
import com.cydaza.rider.ui.fragments.profile.UserProfileFragment;
import com.cydaza.rider.ui.fragments.promotions.AvailableCreditFragment;
import com.cydaza.rider.ui.fragments.promotions.VouchersFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module providing activity specific dependencies.
 *
 */
@Module(
        injects = {
                ActiveReservationsActivity.class,
                ActiveReservationsDetailFragment.class,
                ActiveReservationsListFragment.class,
                AvailableCreditFragment.class,
                BuilderActivity.class,
                BuilderPaymentsActivity.class,
                HelpActivity.class,
                HelpFragment.class,
                ManagePaymentsActivity.class,
                NotFoundFragment.class,
                PaymentAddCreditCardFragment.class,
                PaymentChooseFragment.class,
                PaymentMethodsListFragment.class,
                MiveRioActivity.class,
                MiveRioListFragment.class,
                PricingActivity.class,
                PromotionsActivity.class,
                RideForFreeActivity.class,
                StateActivity.class,
                UserProfileActivity.class,
                UserProfileFragment.class,
                UserProfileChangePasswordFragment.class,
                VouchersFragment.class,
                NotificationProxy.class
        },
        library = true
)
public class ActivityModule {
    // This is the only state, set once in the constructor and never reassigned, so all injections
    // served by one module instance see the same Activity.
    private final Activity mActivity;

    // Nothing checks activity for null. Whatever is passed here is exactly what
    // provideActivityContext later returns.
    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expose the activity context to dependents in the graph.
     */
    @Provides
    @ActivityContext
    Context provideActivityContext() {
        // Returns the Activity itself rather than its application context, so injected objects are
        // tied to the Activity's lifecycle. Any object that keeps this Context after the Activity
        // is gone also keeps the Activity in memory.
        return mActivity;
    }
}
