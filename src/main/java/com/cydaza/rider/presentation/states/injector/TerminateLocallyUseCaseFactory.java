package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.e_2;
import app.injection.Clock2;
import app.miverio.Clearable;
import app.alvalin.AlvaLinPresenter;
import app.journey.state2.QuaneVanSubject;
import app.journey.termination.TerminateLocallyUseCase;

/**
 * Holds no state. Each create call runs provideTerminateJourneyLocally again, passing presenter,
 * subject, clearable and clock in that order.
 */
public final class TerminateLocallyUseCaseFactory implements c_2<TerminateLocallyUseCase> {
  public static TerminateLocallyUseCase create(JourneyModule journeyModule,
      AlvaLinPresenter dependency1, QuaneVanSubject dependency2, Clearable dependency3,
      Clock2 dependency4) {
    return e_2.e(journeyModule.provideTerminateJourneyLocally(dependency1, dependency2, dependency3, dependency4));
  }
}
