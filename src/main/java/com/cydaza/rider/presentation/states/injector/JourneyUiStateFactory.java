/*
 * Supplies a GPayPaymentProcessor from JourneyBaseModule2.provideGPayPayment, given a
 * GPayLauncherObserver. JourneyDataFactory builds a FragmentObserver from the same observer type.
 */
package com.cydaza.rider.presentation.states.injector;

import gpay.GPayLauncherObserver;
import gpay2.GPayPaymentProcessor;

public final class JourneyUiStateFactory implements di.c_2<GPayPaymentProcessor> {
    public final dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider;
    public final JourneyBaseModule2 component;

    public JourneyUiStateFactory(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.component = journeyBaseModule2;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static JourneyUiStateFactory create(JourneyBaseModule2 journeyBaseModule2, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new JourneyUiStateFactory(journeyBaseModule2, gPayLauncherObserverProvider);
    }

    /**
     * Works from a resolved observer without a factory instance. The module's result goes through
     * di.Preconditions2.checkProvidesReturn.
     */
    public static GPayPaymentProcessor provideJourneyUiState(JourneyBaseModule2 journeyBaseModule2, GPayLauncherObserver gPayLauncherObserver) {
        return di.Preconditions2.checkProvidesReturn(journeyBaseModule2.provideGPayPayment(gPayLauncherObserver));
    }

    @Override
    public GPayPaymentProcessor get() {
        // Requests an observer from the provider on each call and builds again, because nothing is
        // cached here.
        return provideJourneyUiState(this.component, this.gPayLauncherObserverProvider.get());
    }
}
