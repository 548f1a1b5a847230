package com.cydaza.rider.presentation.states.injector;

import fragments.FragmentObserver;
import gpay.GPayLauncherObserver;

/**
 * Supplies a FragmentObserver from JourneyBaseModule2's provideGPayLaunchDelegate. It takes the
 * same GPayLauncherObserver type as JourneyUiStateFactory's payment processor.
 */
public final class JourneyDataFactory implements gg0.c_2<FragmentObserver> {
    public final gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider;
    public final JourneyBaseModule2 component;

    public JourneyDataFactory(JourneyBaseModule2 journeyBaseModule2, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.component = journeyBaseModule2;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static JourneyDataFactory create(JourneyBaseModule2 journeyBaseModule2, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new JourneyDataFactory(journeyBaseModule2, gPayLauncherObserverProvider);
    }

    public static FragmentObserver provideJourneyData(JourneyBaseModule2 journeyBaseModule2, GPayLauncherObserver gPayLauncherObserver) {
        return gg0.e_2.e(journeyBaseModule2.provideGPayLaunchDelegate(gPayLauncherObserver));
    }

    @Override
    public FragmentObserver get() {
        // The observer is requested on each call and passed to the module.
        return provideJourneyData(this.component, this.gPayLauncherObserverProvider.get());
    }
}
