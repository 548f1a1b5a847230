/*
 * Feeds a resolved MibeNixRatingPresenter through provideMibeNixRatingPresenter on the
 * PresenterModule and returns it as a BasePresenter2. get() resolves the presenter and calls the
 * static provide. AuthConfigFactory follows the same pattern for the rating feedback presenter.
 */
package com.cydaza.rider.presentation.states.injector;

import app.mibenix.journey.MibeNixRatingPresenter;
import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Exposes an MibeNixRatingPresenter only as BasePresenter2<?>.
 */
public final class AuthTimerFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<MibeNixRatingPresenter> presenterProvider;

  public AuthTimerFactory(
      PresenterModule module,
      Provider<MibeNixRatingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, presenterProvider.get());
  }

  public static AuthTimerFactory create(
      PresenterModule module,
      Provider<MibeNixRatingPresenter> presenterProvider) {
    return new AuthTimerFactory(module, presenterProvider);
  }

  public static BasePresenter2<?> provide(
      PresenterModule instance, MibeNixRatingPresenter presenter) {
    // Callers that need MibeNixRatingPresenter members must inject the concrete type directly,
    // since this binding exposes only the base type.
    return Preconditions2.checkProvidesReturn(instance.provideMibeNixRatingPresenter(presenter));
  }
}
