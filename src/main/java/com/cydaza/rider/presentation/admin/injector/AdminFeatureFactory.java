/*
 * Turns an AdminRouter, an AdminListSource and an AdminFlagStore into a BasePresenter2 by calling
 * AdminAuthFeaturesModule.provideAuthAdminItemsFlow. The constructor only stores its arguments.
 * The static provideAdminItemsFlow2 is where the module call and null check happen, and get() or
 * any caller that already holds the three objects can use it. create wraps the constructor.
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import admin.panel.AdminFlagStore;
import admin.panel.AdminListSource;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

/**
 * Same inputs as AdminInteractorFactory, but uses AdminAuthFeaturesModule and
 * provideAuthAdminItemsFlow. Each get() pulls a new router, list source and flag store from its
 * providers.
 */
@SuppressWarnings("CheckReturnValue")
public final class AdminFeatureFactory implements Factory<BasePresenter2<?>> {
  public final AdminAuthFeaturesModule module;

  public final Provider<AdminRouter> routerProvider;

  public final Provider<AdminListSource> requestProvider;

  public final Provider<AdminFlagStore> responseProvider;

  public AdminFeatureFactory(AdminAuthFeaturesModule module, Provider<AdminRouter> routerProvider,
      Provider<AdminListSource> requestProvider, Provider<AdminFlagStore> responseProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.requestProvider = requestProvider;
    this.responseProvider = responseProvider;
  }

  /**
   * Argument order is router, list source, flag store, matching provideAdminItemsFlow2.
   * requestProvider supplies the AdminListSource and responseProvider supplies the AdminFlagStore.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideAdminItemsFlow2(module, routerProvider.get(), requestProvider.get(), responseProvider.get());
  }

  public static AdminFeatureFactory create(AdminAuthFeaturesModule module,
      Provider<AdminRouter> routerProvider, Provider<AdminListSource> requestProvider,
      Provider<AdminFlagStore> responseProvider) {
    return new AdminFeatureFactory(module, routerProvider, requestProvider, responseProvider);
  }

  public static BasePresenter2<?> provideAdminItemsFlow2(AdminAuthFeaturesModule instance,
      AdminRouter router, AdminListSource request, AdminFlagStore response) {
    // A null from the module becomes a NullPointerException rather than a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAdminItemsFlow(router, request, response));
  }
}
