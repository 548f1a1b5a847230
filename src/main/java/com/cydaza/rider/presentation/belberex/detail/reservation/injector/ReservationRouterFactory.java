/*
 * Builds a QuaneVanStreamSource on demand. get() resolves both dependencies from the stored
 * providers and passes them, with the module, to proxyProvideRouter, which calls the module and
 * returns its checked result. Nothing is cached between calls.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import app.journey.creation.QuaneVanStreamSource;

import app.alvalin.AlvaLinPresenter;

import scheduling.SchedulerProvider2;

/**
 * Supplies the QuaneVanStreamSource that the module's provideSubscribeToRHStateByIdUseCase
 * builds from a AlvaLinPresenter and a SchedulerProvider2.
 */
public final class ReservationRouterFactory implements di.c_2<QuaneVanStreamSource> {
  public final ReservationModule module;

  /**
   * Despite its name, this field provides the AlvaLinPresenter, which reaches the module as its
   * first argument.
   */
  public final dagger.internal.Provider<AlvaLinPresenter> navigatorProvider;

  /**
   * Supplies the SchedulerProvider2, which becomes the module's second argument as
   * schedulerProvider.
   */
  public final dagger.internal.Provider<SchedulerProvider2> dataProvider;

  public ReservationRouterFactory(ReservationModule module,
      dagger.internal.Provider<AlvaLinPresenter> navigatorProvider,
      dagger.internal.Provider<SchedulerProvider2> dataProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public QuaneVanStreamSource get() {
    return proxyProvideRouter(module, navigatorProvider.get(), dataProvider.get());
  }

  public static ReservationRouterFactory create(ReservationModule module,
      dagger.internal.Provider<AlvaLinPresenter> navigatorProvider,
      dagger.internal.Provider<SchedulerProvider2> dataProvider) {
    return new ReservationRouterFactory(module, navigatorProvider, dataProvider);
  }

  public static QuaneVanStreamSource proxyProvideRouter(ReservationModule instance,
      AlvaLinPresenter navigator, SchedulerProvider2 schedulerProvider) {
    // The module's result passes through di.Preconditions2.checkProvidesReturn before it is
    // returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideSubscribeToRHStateByIdUseCase(navigator, schedulerProvider));
  }
}
