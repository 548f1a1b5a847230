/*
 * Supplies a BasePresenter2 from AdminModule.provideDefaultFlow, which takes no inputs, and the
 * component registers it under AdminSettingsKey. Every get() calls the module again, and the
 * static helper throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.admin.injector;

import di.Factory;
import dagger.internal.Preconditions;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminRepositoryFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public AdminRepositoryFactory(AdminModule module) {
    this.module = module;
  }

  @Override
  public BasePresenter2<?> get() {
    return provideDefaultFlow(module);
  }

  public static AdminRepositoryFactory create(AdminModule module) {
    return new AdminRepositoryFactory(module);
  }

  public static BasePresenter2<?> provideDefaultFlow(AdminModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultFlow());
  }
}
