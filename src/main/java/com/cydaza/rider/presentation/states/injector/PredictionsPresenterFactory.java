/*
 * Passes a PredictionsPresenter to PresenterModule.providePredictionsPresenter and exposes the
 * result as BasePresenter2<?>, so consumers of get() see only the base type. get() resolves the
 * concrete presenter on each call, and the static create wraps the constructor.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.home.journey.PredictionsPresenter;

public final class PredictionsPresenterFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<PredictionsPresenter> dependencyProvider;

  public PredictionsPresenterFactory(PresenterModule module,
      Provider<PredictionsPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static PredictionsPresenterFactory create(PresenterModule module,
      Provider<PredictionsPresenter> dependencyProvider) {
    return new PredictionsPresenterFactory(module, dependencyProvider);
  }

  /**
   * The module method decides the returned object; this class only forwards the presenter and
   * returns the module's result.
   */
  public static BasePresenter2<?> provide(PresenterModule module,
      PredictionsPresenter dependency) {
    return Preconditions2.checkProvidesReturn(module.providePredictionsPresenter(dependency));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, dependencyProvider.get());
  }
}
