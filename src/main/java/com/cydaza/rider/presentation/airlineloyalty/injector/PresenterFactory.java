/*
 * Supplies a Navigator2 by passing the activity from its provider to
 * AirlineLoyaltyModule.provideNavigator on every get, and a null result throws
 * NullPointerException.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector;

import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity;

import app.presentation.navigation.Navigator2;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<Navigator2> {
    public final Provider<AirlineLoyaltyActivity> activityProvider;
    public final AirlineLoyaltyModule module;

    public PresenterFactory(AirlineLoyaltyModule airlineLoyaltyModule, Provider<AirlineLoyaltyActivity> provider2) {
        this.module = airlineLoyaltyModule;
        this.activityProvider = provider2;
    }

    public static PresenterFactory create(AirlineLoyaltyModule airlineLoyaltyModule, Provider<AirlineLoyaltyActivity> provider2) {
        return new PresenterFactory(airlineLoyaltyModule, provider2);
    }

    public static Navigator2 provide(AirlineLoyaltyModule airlineLoyaltyModule, AirlineLoyaltyActivity airlineLoyaltyActivity) {
        return Preconditions.checkNotNullFromProvides(airlineLoyaltyModule.provideNavigator(airlineLoyaltyActivity));
    }

    @Override
    public Navigator2 get() {
        // The activity is read from the provider on each call. In the component, that provider
        // returns the single activity given to the builder, so every get asks the module again for
        // that same activity.
        return provide(this.module, this.activityProvider.get());
    }
}
