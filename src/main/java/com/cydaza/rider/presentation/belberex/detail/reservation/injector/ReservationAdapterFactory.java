/*
 * Supplies a BasePresenter2 that PresenterModule.providePresenter builds from a
 * CancelReasonPresenter. get() pulls the presenter from its provider on each call and hands it,
 * with the module, to the static proxyProvideAdapter. Code that already holds both values can call
 * proxyProvideAdapter directly. Nothing is cached, so every get() runs the module method again.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import app.di.factories2.CancelReasonPresenter;

import app.presentation.base.BasePresenter2;

public final class ReservationAdapterFactory implements di.c_2<BasePresenter2<?>> {
  public final PresenterModule presenterModule;

  public final dagger.internal.Provider<CancelReasonPresenter> cancelReasonPresenterProvider;

  public ReservationAdapterFactory(PresenterModule presenterModule,
      dagger.internal.Provider<CancelReasonPresenter> cancelReasonPresenterProvider) {
    this.presenterModule = presenterModule;
    this.cancelReasonPresenterProvider = cancelReasonPresenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return proxyProvideAdapter(presenterModule, cancelReasonPresenterProvider.get());
  }

  public static ReservationAdapterFactory create(PresenterModule presenterModule,
      dagger.internal.Provider<CancelReasonPresenter> cancelReasonPresenterProvider) {
    return new ReservationAdapterFactory(presenterModule, cancelReasonPresenterProvider);
  }

  public static BasePresenter2<?> proxyProvideAdapter(PresenterModule instance,
      CancelReasonPresenter cancelReasonPresenter) {
    // The module's result passes through di.Preconditions2.checkProvidesReturn before it is
    // returned.
    return di.Preconditions2.checkProvidesReturn(instance.providePresenter(cancelReasonPresenter));
  }
}
