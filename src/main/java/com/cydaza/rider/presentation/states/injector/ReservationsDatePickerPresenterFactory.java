/*
 * Passes a ReservationsDatePickerPresenter to
 * PresenterModule.provideReservationsDatePickerPresenter and returns the result typed as
 * BasePresenter2<?>, so callers of get() see only the base presenter type. get() resolves the
 * concrete presenter from its provider each time and delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import app.reservations.datepicker.ReservationsDatePickerPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ReservationsDatePickerPresenterFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<ReservationsDatePickerPresenter> dependencyProvider;

  public ReservationsDatePickerPresenterFactory(PresenterModule module,
      Provider<ReservationsDatePickerPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ReservationsDatePickerPresenterFactory create(PresenterModule module,
      Provider<ReservationsDatePickerPresenter> dependencyProvider) {
    return new ReservationsDatePickerPresenterFactory(module, dependencyProvider);
  }

  /**
   * Callers already holding the presenter can call this directly, without a factory instance.
   */
  public static BasePresenter2<?> provide(PresenterModule module,
      ReservationsDatePickerPresenter dependency) {
    return Preconditions2.checkProvidesReturn(module.provideReservationsDatePickerPresenter(dependency));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, dependencyProvider.get());
  }
}
