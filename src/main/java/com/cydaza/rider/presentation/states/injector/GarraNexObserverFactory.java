/*
 * Supplies a GarraNexBStreamSource from JourneyModule.provideGarraNexObserver, using a
 * JourneySubjectWrapper taken from its provider on every get() call.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import app.journey.creation.GarraNexBStreamSource;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexObserverFactory implements di.c_2<GarraNexBStreamSource> {
  public final JourneyModule journeyModule;

  public final Provider<JourneySubjectWrapper> journeySubjectWrapperProvider;

  public GarraNexObserverFactory(JourneyModule journeyModule, Provider<JourneySubjectWrapper> journeySubjectWrapperProvider) {
    this.journeyModule = journeyModule;
    this.journeySubjectWrapperProvider = journeySubjectWrapperProvider;
  }

  @Override
  public GarraNexBStreamSource get() {
    return provideGarraNexObserver(journeyModule, journeySubjectWrapperProvider.get());
  }

    /**
     * Works without a factory instance when the caller already holds the wrapper. It returns
     * whatever the module builds, after the checkProvidesReturn pass.
     */
    public static GarraNexBStreamSource provideGarraNexObserver(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.Preconditions2.checkProvidesReturn(journeyModule.provideGarraNexObserver(journeySubjectWrapper));
    }
}
