/*
 * get() and the static proxyProvideRepository split the work. get() resolves both dependencies
 * from providers on every call, while proxyProvideRepository takes values that are already
 * resolved, so code holding the instances can obtain the use case without this factory. No
 * instance is stored, so each get() calls ReservationModule again.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import app.journey.termination.CancelReservationUseCase;

import app.alvalin.AlvaLinPresenter;

import scheduling.SchedulerProvider2;

/**
 * Supplies the CancelReservationUseCase through the module's provideTerminateReservation, which
 * takes a AlvaLinPresenter and a SchedulerProvider2.
 */
public final class ReservationRepositoryFactory implements di.c_2<CancelReservationUseCase> {
  public final ReservationModule module;

  public final dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider;

  public ReservationRepositoryFactory(ReservationModule module,
      dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider) {
    this.module = module;
    this.alvaLinPresenterProvider = alvaLinPresenterProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public CancelReservationUseCase get() {
    // The presenter is fetched before the scheduler, mirroring the parameter order of
    // provideTerminateReservation.
    return proxyProvideRepository(module, alvaLinPresenterProvider.get(), schedulerProviderProvider.get());
  }

  public static ReservationRepositoryFactory create(ReservationModule module,
      dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider) {
    return new ReservationRepositoryFactory(module, alvaLinPresenterProvider, schedulerProviderProvider);
  }

  public static CancelReservationUseCase proxyProvideRepository(ReservationModule instance,
      AlvaLinPresenter alvaLinPresenter, SchedulerProvider2 scheduler) {
    // Whatever provideTerminateReservation returns is passed through
    // di.Preconditions2.checkProvidesReturn before it leaves this method.
    return di.Preconditions2.checkProvidesReturn(instance.provideTerminateReservation(alvaLinPresenter, scheduler));
  }
}
