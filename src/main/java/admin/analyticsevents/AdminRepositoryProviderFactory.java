/*
 * Supplies an admin.panel.GetAdminItemsAction made by
 * admin.analyticsevents.AdminModule.provideLoggedEventsUseCase from the admin2.AdminPanelStore
 * that adminResourceProvider yields. It takes the same store type as AdminStateFactory but goes
 * through the analyticsevents module rather than admin.AdminModule. get() resolves the provider
 * and delegates to the static provide(), which can be called directly when a store is already at
 * hand.
 */
package admin.analyticsevents;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a GetAdminItemsAction through AdminModule.provideLoggedEventsUseCase.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AdminRepositoryProviderFactory implements c_2<admin.panel.GetAdminItemsAction> {
  public final admin.analyticsevents.AdminModule module;

  public final Provider<admin2.AdminPanelStore> adminResourceProvider;

  public AdminRepositoryProviderFactory(admin.analyticsevents.AdminModule module, Provider<admin2.AdminPanelStore> adminResourceProvider) {
    this.module = module;
    this.adminResourceProvider = adminResourceProvider;
  }

  @Override
  public admin.panel.GetAdminItemsAction get() {
    return provide(module, adminResourceProvider.get());
  }

  public static AdminRepositoryProviderFactory create(admin.analyticsevents.AdminModule module, Provider<admin2.AdminPanelStore> adminResourceProvider) {
    return new AdminRepositoryProviderFactory(module, adminResourceProvider);
  }

  public static admin.panel.GetAdminItemsAction provide(admin.analyticsevents.AdminModule instance, admin2.AdminPanelStore adminResource) {
    return Preconditions2.checkProvidesReturn(instance.provideLoggedEventsUseCase(adminResource));
  }
}
