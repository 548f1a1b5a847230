/*
 * Builds a JourneyTerminator on the QuasaDexModule from two use cases and a SchedulerProvider2.
 * The constructor and create store the module and three providers. get() resolves the providers in
 * order, QuasaDexUseCase first, and forwards the values to the static provide, which makes the one
 * call to provideQuasaDexHandler. Every get() repeats that call, because this class caches
 * nothing.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.termination.QuasaDexUseCase;
import app.journey.termination.JourneyTerminator;
import app.journey.termination.TerminateLocallyUseCase;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

/**
 * Builds a JourneyTerminator through provideQuasaDexHandler, from an QuasaDexUseCase, a
 * TerminateLocallyUseCase and a scheduler.
 */
public final class RideSummaryFactory implements c_2<JourneyTerminator> {
  public final QuasaDexModule module;

  public final Provider<QuasaDexUseCase> quasaDexUseCaseProvider;

  public final Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;

  /**
   * Holds a Provider of SchedulerProvider2, not a scheduler; get() unwraps it once before the
   * module call.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * There are no null checks; a null provider surfaces as a NullPointerException inside get().
   */
  public RideSummaryFactory(
      QuasaDexModule module,
      Provider<QuasaDexUseCase> quasaDexUseCaseProvider,
      Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.quasaDexUseCaseProvider = quasaDexUseCaseProvider;
    this.terminateLocallyUseCaseProvider = terminateLocallyUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JourneyTerminator get() {
    // Because Java evaluates arguments left to right, a throw from terminateLocallyUseCaseProvider
    // comes after QuasaDexUseCase is resolved and before the scheduler is requested.
    return provide(
        module,
        quasaDexUseCaseProvider.get(),
        terminateLocallyUseCaseProvider.get(),
        schedulerProvider.get());
  }

  public static RideSummaryFactory create(
      QuasaDexModule module,
      Provider<QuasaDexUseCase> quasaDexUseCaseProvider,
      Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new RideSummaryFactory(
        module, quasaDexUseCaseProvider, terminateLocallyUseCaseProvider, schedulerProvider);
  }

  public static JourneyTerminator provide(
      QuasaDexModule instance,
      QuasaDexUseCase quasaDexUseCase,
      TerminateLocallyUseCase terminateLocallyUseCase,
      SchedulerProvider2 schedulerProvider) {
    // A null module throws NullPointerException. The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(
        instance.provideQuasaDexHandler(quasaDexUseCase, terminateLocallyUseCase, schedulerProvider));
  }
}
