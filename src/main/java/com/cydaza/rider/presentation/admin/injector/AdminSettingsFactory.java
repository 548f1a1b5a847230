/*
 * Builds a BasePresenter2 by passing one GetAdminItemsAction to
 * AdminModule.provideLoggedAnalyticsFlow. In the component the action comes from
 * AdminRepositoryProviderFactory over the shared AdminPanelStore provider, and the result is
 * registered under AnalyticsEventsFragment. get() reads the provider each time.
 */
package com.cydaza.rider.presentation.admin.injector;

import admin.panel.GetAdminItemsAction;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminSettingsFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public final Provider<GetAdminItemsAction> settingsSourceProvider;

  public AdminSettingsFactory(AdminModule module,
      Provider<GetAdminItemsAction> settingsSourceProvider) {
    this.module = module;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provideLoggedAnalyticsFlow(module, settingsSourceProvider.get());
  }

  public static AdminSettingsFactory create(AdminModule module,
      Provider<GetAdminItemsAction> settingsSourceProvider) {
    return new AdminSettingsFactory(module, settingsSourceProvider);
  }

  public static BasePresenter2<?> provideLoggedAnalyticsFlow(AdminModule instance,
      GetAdminItemsAction settingsSource) {
    // Holds the module call and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggedAnalyticsFlow(settingsSource));
  }
}
