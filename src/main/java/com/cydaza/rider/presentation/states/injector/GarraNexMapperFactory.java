/*
 * Supplies a GarraNexStreamSource built by JourneyModule.provideGarraNexMapper from a
 * JourneySubjectWrapper, which is resolved fresh from its provider on every get() call.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import app.journey.creation.GarraNexStreamSource;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexMapperFactory implements di.c_2<GarraNexStreamSource> {
  public final JourneyModule journeyModule;

  public final Provider<JourneySubjectWrapper> journeySubjectWrapperProvider;

  /**
   * This constructor is the only way to get an instance, because the class declares no static
   * create method. It stores the provider without calling it.
   */
  public GarraNexMapperFactory(JourneyModule journeyModule, Provider<JourneySubjectWrapper> journeySubjectWrapperProvider) {
    this.journeyModule = journeyModule;
    this.journeySubjectWrapperProvider = journeySubjectWrapperProvider;
  }

  @Override
  public GarraNexStreamSource get() {
    return provideGarraNexMapper(journeyModule, journeySubjectWrapperProvider.get());
  }

    public static GarraNexStreamSource provideGarraNexMapper(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.Preconditions2.checkProvidesReturn(journeyModule.provideGarraNexMapper(journeySubjectWrapper));
    }
}
