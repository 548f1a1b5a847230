/*
 * Wraps an analytics-package MibeNixPresenter as a BasePresenter2 through the PresenterModule. The
 * flow matches the other presenter factories here: get() resolves the presenter and hands it, with
 * the module, to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.analytics.MibeNixPresenter;
import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Exposes app.journey.analytics.MibeNixPresenter as BasePresenter2<?>.
 * AuthSessionStoreFactory takes a different class with the same simple name.
 */
public final class AuthContextFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  /**
   * Resolved anew on each get(). Its class comes from the app.journey.analytics import, which
   * fixes which of the same-named presenters this binding wraps.
   */
  public final Provider<MibeNixPresenter> presenterProvider;

  public AuthContextFactory(
      PresenterModule module,
      Provider<MibeNixPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, presenterProvider.get());
  }

  public static AuthContextFactory create(
      PresenterModule module,
      Provider<MibeNixPresenter> presenterProvider) {
    return new AuthContextFactory(module, presenterProvider);
  }

  public static BasePresenter2<?> provide(
      PresenterModule instance, MibeNixPresenter presenter) {
    // Bound through provideMibeNixJourneyPresenter.
    return Preconditions2.checkProvidesReturn(instance.provideMibeNixJourneyPresenter(presenter));
  }
}
