/*
 * Hands a HireViewModel to PresenterModule.provideHireViewModel and returns the result typed as
 * BasePresenter2<?>, so that it can be injected wherever that wildcard type is asked for.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.hire2.HireViewModel;
import app.presentation.base.BasePresenter2;

public final class RideStateFactory implements Factory<BasePresenter2<?>> {
  public final PresenterModule module;

  /**
   * Queried once per get(); nothing is stored between calls.
   */
  public final Provider<HireViewModel> firstDependencyProvider;

  public RideStateFactory(PresenterModule module,
      Provider<HireViewModel> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static RideStateFactory create(PresenterModule module,
      Provider<HireViewModel> firstDependencyProvider) {
    return new RideStateFactory(module, firstDependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module, HireViewModel hireViewModel) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHireViewModel(hireViewModel));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, firstDependencyProvider.get());
  }
}
