/*
 * Supplies a FragmentObserver by passing a GPayLauncherObserver to
 * JourneyBaseModule2.provideGPayLaunchDelegate. JourneyUiStateFactory takes the same observer type
 * from the same module type to build a GPayPaymentProcessor.
 */
package com.cydaza.rider.presentation.states.injector;

import app.observer.FragmentObserver;
import gpay.GPayLauncherObserver;

public final class JourneyDataFactory implements di.c_2<FragmentObserver> {
    public final dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider;
    public final JourneyBaseModule2 component;

    public JourneyDataFactory(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.component = journeyBaseModule2;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static JourneyDataFactory create(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new JourneyDataFactory(journeyBaseModule2, gPayLauncherObserverProvider);
    }

    /**
     * Takes a resolved observer, so it works without a factory. The module's result passes through
     * di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static FragmentObserver provideJourneyData(JourneyBaseModule2 journeyBaseModule2, GPayLauncherObserver gPayLauncherObserver) {
        return di.Preconditions2.checkProvidesReturn(journeyBaseModule2.provideGPayLaunchDelegate(gPayLauncherObserver));
    }

    @Override
    public FragmentObserver get() {
        // Asks the provider for an observer each time and builds again.
        return provideJourneyData(this.component, this.gPayLauncherObserverProvider.get());
    }
}
