/*
 * Builds a GetDisclaimerUseCase from a RouteRepository, a DisclaimerRepository and a
 * SchedulerProvider2 through provideGetDisclaimerUseCase on the DisclaimerModule. get() resolves
 * the three providers in argument order and passes the values to the static provide. create is a
 * static alias for the constructor with the same parameters.
 */
package com.cydaza.rider.presentation.states.injector;

import disclaimer.GetDisclaimerUseCase;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import here2.DisclaimerRepository;
import routing.RouteRepository;
import scheduling.SchedulerProvider2;

public final class GetDisclaimerUseCaseFactory implements c_2<GetDisclaimerUseCase> {
  public final DisclaimerModule module;

  public final Provider<RouteRepository> routeRepositoryProvider;

  public final Provider<DisclaimerRepository> disclaimerRepositoryProvider;

  /**
   * The field is named schedulerProvider, but it is a Provider of SchedulerProvider2, so get()
   * calls schedulerProvider.get() to obtain the SchedulerProvider2 itself.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * There are no null checks here; a null provider shows up only when get() runs.
   */
  public GetDisclaimerUseCaseFactory(
      DisclaimerModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DisclaimerRepository> disclaimerRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.disclaimerRepositoryProvider = disclaimerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetDisclaimerUseCase get() {
    // The order is route repository, then disclaimer repository, then scheduler. It must match
    // provideGetDisclaimerUseCase, and the compiler checks it only through the distinct parameter
    // types.
    return provide(
        module,
        routeRepositoryProvider.get(),
        disclaimerRepositoryProvider.get(),
        schedulerProvider.get());
  }

  public static GetDisclaimerUseCaseFactory create(
      DisclaimerModule module,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DisclaimerRepository> disclaimerRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new GetDisclaimerUseCaseFactory(
        module, routeRepositoryProvider, disclaimerRepositoryProvider, schedulerProvider);
  }

  public static GetDisclaimerUseCase provide(
      DisclaimerModule instance,
      RouteRepository routeRepository,
      DisclaimerRepository disclaimerRepository,
      SchedulerProvider2 schedulerProvider) {
    // A null module throws NullPointerException. The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(
        instance.provideGetDisclaimerUseCase(routeRepository, disclaimerRepository, schedulerProvider));
  }
}
