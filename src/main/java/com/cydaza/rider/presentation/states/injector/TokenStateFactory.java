/*
 * Exposes a CancelReasonPresenter as BasePresenter2<?> by passing it through
 * PresenterModule.provideCancelReasonPresenter; the presenter is fetched from its provider at each
 * get().
 */
package com.cydaza.rider.presentation.states.injector;

import app.di.factories2.CancelReasonPresenter;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class TokenStateFactory implements Factory<BasePresenter2<?>> {
  public final PresenterModule module;

  /**
   * This is the only input; the PresenterModule is fixed at construction and reused for every
   * get().
   */
  public final Provider<CancelReasonPresenter> firstDependencyProvider;

  public TokenStateFactory(PresenterModule module,
      Provider<CancelReasonPresenter> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static TokenStateFactory create(PresenterModule module,
      Provider<CancelReasonPresenter> firstDependencyProvider) {
    return new TokenStateFactory(module, firstDependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module,
      CancelReasonPresenter cancelReasonPresenter) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCancelReasonPresenter(cancelReasonPresenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, firstDependencyProvider.get());
  }
}
