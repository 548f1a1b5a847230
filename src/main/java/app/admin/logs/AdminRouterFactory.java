/*
 * Dagger-style factory that turns the module and a store provider into the action object. get()
 * draws the store from adminResourceProvider and hands it to the static provide. provide calls the
 * module and passes the result through Preconditions2.checkProvidesReturn.
 */
package app.admin.logs;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a GetAdminFlagsAction through LogsPanelModule.provideGetLogsUseCase.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AdminRouterFactory implements c_2<admin.panel.GetAdminFlagsAction> {
  public final app.admin.logs.LogsPanelModule module;

  public final Provider<admin2.AdminPanelStore> adminResourceProvider;

  public AdminRouterFactory(app.admin.logs.LogsPanelModule module, Provider<admin2.AdminPanelStore> adminResourceProvider) {
    this.module = module;
    this.adminResourceProvider = adminResourceProvider;
  }

  @Override
  public admin.panel.GetAdminFlagsAction get() {
    // The store is fetched on every call, not once at construction.
    return provide(module, adminResourceProvider.get());
  }

  public static AdminRouterFactory create(app.admin.logs.LogsPanelModule module, Provider<admin2.AdminPanelStore> adminResourceProvider) {
    return new AdminRouterFactory(module, adminResourceProvider);
  }

  public static admin.panel.GetAdminFlagsAction provide(app.admin.logs.LogsPanelModule instance, admin2.AdminPanelStore adminResource) {
    return Preconditions2.checkProvidesReturn(instance.provideGetLogsUseCase(adminResource));
  }
}
