/*
 * Builds a TerminateLocallyUseCase through JourneyModule.provideTerminateJourneyLocally from an
 * AlvaLinPresenter, a QuaneVanSubject, a Clearable and a Clock2. The constructor stores the module
 * and the four providers. get() resolves all four and passes them to the static create, which
 * returns the use case rather than a factory. It takes the same subject, clearable and clock types
 * as ClearJourneyUseCaseFactory, with the presenter added in front.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import app.injection.Clock2;
import app.miverio.Clearable;
import app.alvalin.AlvaLinPresenter;
import app.journey.state2.QuaneVanSubject;
import app.journey.termination.TerminateLocallyUseCase;

/**
 * Caches nothing. Each create call runs provideTerminateJourneyLocally again, passing presenter,
 * subject, clearable and clock in that order.
 */
public final class TerminateLocallyUseCaseFactory implements c_2<TerminateLocallyUseCase> {
  public final JourneyModule journeyModule;

  public final Provider<AlvaLinPresenter> dependency1Provider;

  public final Provider<QuaneVanSubject> dependency2Provider;

  public final Provider<Clearable> dependency3Provider;

  public final Provider<Clock2> dependency4Provider;

  public TerminateLocallyUseCaseFactory(JourneyModule journeyModule, Provider<AlvaLinPresenter> dependency1Provider, Provider<QuaneVanSubject> dependency2Provider, Provider<Clearable> dependency3Provider, Provider<Clock2> dependency4Provider) {
    this.journeyModule = journeyModule;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
    this.dependency4Provider = dependency4Provider;
  }

  @Override
  public TerminateLocallyUseCase get() {
    // All four providers are asked on every call, left to right. If an earlier provider throws,
    // the later ones do not run.
    return create(journeyModule, dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get(), dependency4Provider.get());
  }

  public static TerminateLocallyUseCase create(JourneyModule journeyModule,
      AlvaLinPresenter dependency1, QuaneVanSubject dependency2, Clearable dependency3,
      Clock2 dependency4) {
    return Preconditions2.checkProvidesReturn(journeyModule.provideTerminateJourneyLocally(dependency1, dependency2, dependency3, dependency4));
  }
}
