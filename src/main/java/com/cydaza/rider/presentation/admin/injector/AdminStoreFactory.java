/*
 * Produces a BasePresenter2 by handing an AdminRouter, a GetAdminFlagsAction and a
 * SchedulerProvider2 to AdminModule.provideLogsFlow. The component registers it under
 * LogsPanelFragment. There the flags action comes from app.admin.logs.AdminRouterFactory and the
 * scheduler from the app component. The providers are stored and read only in get(), which
 * delegates to the static provideLogsFlow.
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import admin.panel.GetAdminFlagsAction;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;

@SuppressWarnings("CheckReturnValue")
public final class AdminStoreFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public final Provider<AdminRouter> routerProvider;

  public final Provider<GetAdminFlagsAction> storeProvider;

  public final Provider<SchedulerProvider2> locationProvider;

  public AdminStoreFactory(AdminModule module, Provider<AdminRouter> routerProvider,
      Provider<GetAdminFlagsAction> storeProvider,
      Provider<SchedulerProvider2> locationProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.locationProvider = locationProvider;
  }

  /**
   * Resolves the router, then the flags action, then the scheduler. When wired as in the
   * component, the router step also requests a navigator.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideLogsFlow(module, routerProvider.get(), storeProvider.get(), locationProvider.get());
  }

  public static AdminStoreFactory create(AdminModule module, Provider<AdminRouter> routerProvider,
      Provider<GetAdminFlagsAction> storeProvider,
      Provider<SchedulerProvider2> locationProvider) {
    return new AdminStoreFactory(module, routerProvider, storeProvider, locationProvider);
  }

  public static BasePresenter2<?> provideLogsFlow(AdminModule instance, AdminRouter router,
      GetAdminFlagsAction store, SchedulerProvider2 location) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogsFlow(router, store, location));
  }
}
