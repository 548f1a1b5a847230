/*
 * Supplies a BasePresenter2 from AdminModule.provideFallbackFlow, which takes no inputs, and the
 * component registers it under TypographyFragment. Every get() calls the module again, and the
 * static provideFallbackFlow throws NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.admin.injector;

import di.Factory;
import dagger.internal.Preconditions;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminServiceFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public AdminServiceFactory(AdminModule module) {
    this.module = module;
  }

  @Override
  public BasePresenter2<?> get() {
    return provideFallbackFlow(module);
  }

  public static AdminServiceFactory create(AdminModule module) {
    return new AdminServiceFactory(module);
  }

  public static BasePresenter2<?> provideFallbackFlow(AdminModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackFlow());
  }
}
