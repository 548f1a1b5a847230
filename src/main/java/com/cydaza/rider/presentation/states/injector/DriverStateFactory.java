/*
 * Holds a PresenterModule and a RenveNoPresenter provider, and resolves the presenter only when
 * get() is called, not when the factory is built.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;
import panic.RenveNoPresenter;

/**
 * Exposes the RenveNoPresenter as BasePresenter2<?> through provideRenveNoPresenter.
 */
public final class DriverStateFactory implements Factory<BasePresenter2<?>> {
  public final PresenterModule module;

  /**
   * Nothing is cached here; each get() asks this provider again, so whether an instance is shared
   * depends wholly on the provider passed in.
   */
  public final Provider<RenveNoPresenter> firstDependencyProvider;

  public DriverStateFactory(PresenterModule module,
      Provider<RenveNoPresenter> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static DriverStateFactory create(PresenterModule module,
      Provider<RenveNoPresenter> firstDependencyProvider) {
    return new DriverStateFactory(module, firstDependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module,
      RenveNoPresenter renveNoPresenter) {
    // A null returned by the module throws NullPointerException at this line.
    return Preconditions.checkNotNullFromProvides(module.provideRenveNoPresenter(renveNoPresenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, firstDependencyProvider.get());
  }
}
