/*
 * Provides the BasePresenter2 behind the PhonePrefixSelectorFragment entry by calling
 * provideEmptyViewState on the module. Every get() call asks the module again, and nothing is
 * cached.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import app.presentation.base.BasePresenter2;

public final class InteractorFactory implements di.c_2<BasePresenter2<?>> {
  public final RalnoRioDetailsModule module;

  public InteractorFactory(RalnoRioDetailsModule module) {
    this.module = module;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module);
  }

  public static InteractorFactory create(RalnoRioDetailsModule module) {
    return new InteractorFactory(module);
  }

  public static BasePresenter2<?> provide(RalnoRioDetailsModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.provideEmptyViewState());
  }
}
