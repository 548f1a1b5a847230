/*
 * Exposes an UnlockVehiclePresenter under the wider type BasePresenter2<?> by passing it through
 * PresenterModule.provideUnlockVehiclePresenter.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;
import ralnorel.UnlockVehiclePresenter;

/**
 * Because of the wildcard type, consumers see only BasePresenter2 members and none that are
 * specific to UnlockVehiclePresenter.
 */
public final class DataStateFactory implements Factory<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<UnlockVehiclePresenter> firstDependencyProvider;

  public DataStateFactory(PresenterModule module,
      Provider<UnlockVehiclePresenter> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static DataStateFactory create(PresenterModule module,
      Provider<UnlockVehiclePresenter> firstDependencyProvider) {
    return new DataStateFactory(module, firstDependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module,
      UnlockVehiclePresenter unlockVehiclePresenter) {
    // Whatever the module returns is checked for null, and a null throws NullPointerException
    // instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideUnlockVehiclePresenter(unlockVehiclePresenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, firstDependencyProvider.get());
  }
}
