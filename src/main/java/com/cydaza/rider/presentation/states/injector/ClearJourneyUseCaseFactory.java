package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.e_2;
import app.injection.Clock2;
import app.miverio.Clearable;
import app.journey.state2.QuaneVanSubject;
import app.journey.termination.ClearJourneyUseCase;

/**
 * Holds no state. Each call runs provideJourneyInvalidator with subject, clearable and clock in
 * that order.
 */
public final class ClearJourneyUseCaseFactory implements c_2<ClearJourneyUseCase> {
  public static ClearJourneyUseCase create(JourneyModule journeyModule,
      QuaneVanSubject dependency1, Clearable dependency2, Clock2 dependency3) {
    return e_2.e(journeyModule.provideJourneyInvalidator(dependency1, dependency2, dependency3));
  }
}
