/*
 * Supplies a GarraNexFStreamSource from JourneyModule.provideGarraNexNotifier. It passes in the
 * JourneySubjectWrapper type that the Mapper and Observer factories also take, resolved again on
 * each get() call.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import app.journey.creation.GarraNexFStreamSource;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexNotifierFactory implements di.c_2<GarraNexFStreamSource> {
  public final JourneyModule journeyModule;

  public final Provider<JourneySubjectWrapper> journeySubjectWrapperProvider;

  public GarraNexNotifierFactory(JourneyModule journeyModule, Provider<JourneySubjectWrapper> journeySubjectWrapperProvider) {
    this.journeyModule = journeyModule;
    this.journeySubjectWrapperProvider = journeySubjectWrapperProvider;
  }

  @Override
  public GarraNexFStreamSource get() {
    return provideGarraNexNotifier(journeyModule, journeySubjectWrapperProvider.get());
  }

    /**
     * Static form that takes a wrapper the caller already holds. The module's result goes through
     * di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static GarraNexFStreamSource provideGarraNexNotifier(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.Preconditions2.checkProvidesReturn(journeyModule.provideGarraNexNotifier(journeySubjectWrapper));
    }
}
