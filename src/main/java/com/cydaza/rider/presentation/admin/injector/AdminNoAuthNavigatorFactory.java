/*
 * Turns an AdminRouter into an AdminNavigator through
 * AdminNoAuthActivityModule.provideAdminRouter. get() reads the router provider each time and
 * delegates to the static provideFeatureFlagsFlow. The component also calls that method directly
 * from adminNavigator(), and it throws NullPointerException on a null module result.
 */
package com.cydaza.rider.presentation.admin.injector;

import admin.routing.AdminNavigator;
import navigation.AdminRouter;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("CheckReturnValue")
public final class AdminNoAuthNavigatorFactory implements Factory<AdminNavigator> {
  private final AdminNoAuthActivityModule module;

  private final Provider<AdminRouter> routerProvider;

  public AdminNoAuthNavigatorFactory(AdminNoAuthActivityModule module,
      Provider<AdminRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static AdminNavigator provideFeatureFlagsFlow(AdminNoAuthActivityModule instance,
      AdminRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminRouter(router));
  }

  @Override
  public AdminNavigator get() {
    return provideFeatureFlagsFlow(module, routerProvider.get());
  }
}
