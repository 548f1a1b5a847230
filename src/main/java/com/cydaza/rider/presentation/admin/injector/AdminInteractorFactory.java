/*
 * Supplies a BasePresenter2 by passing an AdminRouter, an AdminListSource and an AdminFlagStore to
 * AdminModule.provideAdminItemsFlow. DaggerAdminNoAuthActivityComponent wires it to the router
 * from AdminNoAuthRouterFactory and registers it under AdminListNoAuthFragment. get() reads the
 * three providers and delegates to the static method, which does the null check.
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import admin.panel.AdminFlagStore;
import admin.panel.AdminListSource;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminInteractorFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public final Provider<AdminRouter> routerProvider;

  public final Provider<AdminListSource> requestProvider;

  public final Provider<AdminFlagStore> responseProvider;

  public AdminInteractorFactory(AdminModule module, Provider<AdminRouter> routerProvider,
      Provider<AdminListSource> requestProvider, Provider<AdminFlagStore> responseProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.requestProvider = requestProvider;
    this.responseProvider = responseProvider;
  }

  /**
   * Nothing is cached, so two calls query the router, list-source and flag-store providers twice
   * each.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideAdminItemsFlow(module, routerProvider.get(), requestProvider.get(), responseProvider.get());
  }

  public static AdminInteractorFactory create(AdminModule module,
      Provider<AdminRouter> routerProvider, Provider<AdminListSource> requestProvider,
      Provider<AdminFlagStore> responseProvider) {
    return new AdminInteractorFactory(module, routerProvider, requestProvider, responseProvider);
  }

  public static BasePresenter2<?> provideAdminItemsFlow(AdminModule instance, AdminRouter router,
      AdminListSource request, AdminFlagStore response) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdminItemsFlow(router, request, response));
  }
}
