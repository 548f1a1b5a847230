/*
 * Passes a RiderCancelPresenter to PresenterModule.provideRiderCancelPresenter and returns the
 * result as BasePresenter2<?>. The factory stores the module and the presenter provider. get()
 * resolves the presenter on each call and forwards it to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.ridercancel.RiderCancelPresenter;

public final class RiderCancelPresenterFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  public final Provider<RiderCancelPresenter> dependencyProvider;

  public RiderCancelPresenterFactory(PresenterModule module,
      Provider<RiderCancelPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static RiderCancelPresenterFactory create(PresenterModule module,
      Provider<RiderCancelPresenter> dependencyProvider) {
    return new RiderCancelPresenterFactory(module, dependencyProvider);
  }

  public static BasePresenter2<?> provide(PresenterModule module,
      RiderCancelPresenter dependency) {
    // The module method decides the returned object, which goes through
    // Preconditions2.checkProvidesReturn and comes back unchanged here.
    return Preconditions2.checkProvidesReturn(module.provideRiderCancelPresenter(dependency));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, dependencyProvider.get());
  }
}
