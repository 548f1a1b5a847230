/*
 * Supplies a BasePresenter2 from AdminModule.provideAdminNavigationFlow, whose only input is an
 * AdminRouter. The component registers it under AdminProfileKey and gives it the same router
 * provider as the list and logs presenters. get() resolves the router on each call, and the static
 * method rejects a null result with NullPointerException.
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminTrackerFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public final Provider<AdminRouter> routerProvider;

  public AdminTrackerFactory(AdminModule module, Provider<AdminRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provideAdminNavigationFlow(module, routerProvider.get());
  }

  public static AdminTrackerFactory create(AdminModule module,
      Provider<AdminRouter> routerProvider) {
    return new AdminTrackerFactory(module, routerProvider);
  }

  public static BasePresenter2<?> provideAdminNavigationFlow(AdminModule instance,
      AdminRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminNavigationFlow(router));
  }
}
