/*
 * Despite its name, supplies a BasePresenter2 with an unknown type argument from
 * SafetyActivityModule.provideEmptyState, with no other dependencies.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.presentation.base.BasePresenter2;
import di.Factory;
import di.Preconditions;

public final class SafetyNavigatorFactory implements Factory<BasePresenter2<?>> {
  public final SafetyActivityModule module;

  public SafetyNavigatorFactory(SafetyActivityModule module) {
    this.module = module;
  }

  public static SafetyNavigatorFactory create(SafetyActivityModule module) {
    return new SafetyNavigatorFactory(module);
  }

  /**
   * The wildcard type means consumers cannot rely on the presenter's type argument; the module's
   * value goes through Preconditions.e.
   */
  public static BasePresenter2<?> provideSafetyNavigator(SafetyActivityModule module) {
    return Preconditions.e(module.provideEmptyState());
  }

  @Override
  public BasePresenter2<?> get() {
    return provideSafetyNavigator(module);
  }
}
