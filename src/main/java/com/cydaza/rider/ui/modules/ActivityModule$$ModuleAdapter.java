/*
 * Describes ActivityModule to Dagger's object graph. It lists the classes whose members the module
 * may inject, marks the module as complete and library, and registers one binding for the Context
 * qualified by @ActivityContext. getBindings wraps the module instance that holds the Activity in
 * ProvideActivityContextProvidesAdapter. Each later request for that key calls get, which asks the
 * module for its Activity.
 */
package com.cydaza.rider.ui.modules;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Each entry is "members/" plus a fully qualified class name, the key under which the graph
   * injects that class's fields; the list matches the injects array on ActivityModule.
   */
  private static final String[] INJECTS = { "members/com.cydaza.rider.ui.activities.active_reservations.ActiveReservationsActivity", "members/com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment", "members/com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment", "members/com.cydaza.rider.ui.fragments.promotions.AvailableCreditFragment", "members/com.cydaza.rider.ui.activities.journey.builder.BuilderActivity", "members/com.cydaza.rider.ui.activities.payment_methods.BuilderPaymentsActivity", "members/com.cydaza.rider.ui.activities.help.HelpActivity", "members/com.cydaza.rider.ui.fragments.help.HelpFragment", "members/com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity", "members/com.cydaza.rider.ui.fragments.journey.states.NotFoundFragment", "members/com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment", "members/com.cydaza.rider.ui.fragments.payment_methods.PaymentChooseFragment", "members/com.cydaza.rider.ui.fragments.payment_methods.PaymentMethodsListFragment", "members/com.cydaza.rider.ui.activities.previous_journeys.MiveRioActivity", "members/com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment", "members/com.cydaza.rider.ui.activities.pricing.PricingActivity", "members/com.cydaza.rider.ui.activities.promotions.PromotionsActivity", "members/com.cydaza.rider.ui.activities.profile.RideForFreeActivity", "members/com.cydaza.rider.ui.activities.journey.states.StateActivity", "members/com.cydaza.rider.ui.activities.profile.UserProfileActivity", "members/com.cydaza.rider.ui.fragments.profile.UserProfileFragment", "members/com.cydaza.rider.ui.fragments.profile.UserProfileChangePasswordFragment", "members/com.cydaza.rider.ui.fragments.promotions.VouchersFragment", "members/com.cydaza.rider.ui.activities.NotificationProxy" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ActivityModule$$ModuleAdapter() {
    // The arguments are, in order: the module class, the injectable keys, no static injections,
    // overrides false, no includes, complete true and library true.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // The key puts the qualifier in "@Name()/" form before the type, so only requests marked
    // @ActivityContext Context match it; a plain Context request is not served by this binding.
    map.contributeProvidesBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", new ProvideActivityContextProvidesAdapter(module));
  }

  /**
   * Expose the activity context to dependents in the graph.
   */
  public static final class ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ActivityModule module;

    public ProvideActivityContextProvidesAdapter(ActivityModule module) {
      // The false second argument marks the binding as not singleton, so the module method runs on
      // every get; each run returns the same stored Activity.
      super("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", false, "com.cydaza.rider.ui.modules.ActivityModule", "provideActivityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideActivityContext();
    }
  }
}
