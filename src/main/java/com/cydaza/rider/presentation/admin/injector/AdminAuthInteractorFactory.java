/*
 * Supplies an AdminInteractor by passing one AdminRouter to
 * AdminAuthActivityModule.provideAdminRouter. get() reads the router provider on each call and
 * delegates to the static provideFeatureFlagsFlow, which makes the module call and throws
 * NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.admin.injector;

import admin.routing.AdminInteractor;
import navigation.AdminRouter;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("CheckReturnValue")
public final class AdminAuthInteractorFactory implements Factory<AdminInteractor> {
  private final AdminAuthActivityModule module;

  private final Provider<AdminRouter> routerProvider;

  public AdminAuthInteractorFactory(AdminAuthActivityModule module,
      Provider<AdminRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static AdminInteractor provideFeatureFlagsFlow(AdminAuthActivityModule instance,
      AdminRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminRouter(router));
  }

  @Override
  public AdminInteractor get() {
    return provideFeatureFlagsFlow(module, routerProvider.get());
  }
}
