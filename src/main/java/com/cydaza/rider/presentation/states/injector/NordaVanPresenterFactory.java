package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import app.selector.delivery.NordaVanPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Exposes a NordaVanPresenter only as BasePresenter2<?>, so callers of get() lose the
 * concrete presenter type.
 */
public final class NordaVanPresenterFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<NordaVanPresenter> dependencyProvider;

  public NordaVanPresenterFactory(PresenterModule module,
      Provider<NordaVanPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static NordaVanPresenterFactory create(PresenterModule module,
      Provider<NordaVanPresenter> dependencyProvider) {
    return new NordaVanPresenterFactory(module, dependencyProvider);
  }

  /**
   * The concrete presenter goes to provideNordaVanPresenter, which decides the returned
   * object.
   */
  public static BasePresenter2<?> provide(PresenterModule module,
      NordaVanPresenter dependency) {
    return Preconditions2.checkProvidesReturn(module.provideNordaVanPresenter(dependency));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, dependencyProvider.get());
  }
}
