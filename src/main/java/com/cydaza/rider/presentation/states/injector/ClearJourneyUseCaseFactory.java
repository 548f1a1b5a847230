/*
 * Builds a ClearJourneyUseCase through JourneyModule.provideJourneyInvalidator from a
 * QuaneVanSubject, a Clearable and a Clock2. No static method here returns the factory, so it is
 * built with the constructor. get() resolves the three providers and passes them to the static
 * create, which returns the use case itself.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import app.injection.Clock2;
import app.miverio.Clearable;
import app.journey.state2.QuaneVanSubject;
import app.journey.termination.ClearJourneyUseCase;

/**
 * Caches nothing. Each call runs provideJourneyInvalidator with subject, clearable and clock in
 * that order.
 */
public final class ClearJourneyUseCaseFactory implements c_2<ClearJourneyUseCase> {
  public final JourneyModule journeyModule;

  /**
   * TerminateLocallyUseCaseFactory's second provider has this same QuaneVanSubject type.
   */
  public final Provider<QuaneVanSubject> dependency1Provider;

  public final Provider<Clearable> dependency2Provider;

  public final Provider<Clock2> dependency3Provider;

  public ClearJourneyUseCaseFactory(JourneyModule journeyModule, Provider<QuaneVanSubject> dependency1Provider, Provider<Clearable> dependency2Provider, Provider<Clock2> dependency3Provider) {
    this.journeyModule = journeyModule;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
  }

  @Override
  public ClearJourneyUseCase get() {
    // The three providers are read left to right on every call.
    return create(journeyModule, dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get());
  }

  public static ClearJourneyUseCase create(JourneyModule journeyModule,
      QuaneVanSubject dependency1, Clearable dependency2, Clock2 dependency3) {
    return Preconditions2.checkProvidesReturn(journeyModule.provideJourneyInvalidator(dependency1, dependency2, dependency3));
  }
}
