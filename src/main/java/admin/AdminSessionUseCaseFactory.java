/*
 * Supplies an admin.panel.AdminFlagStore made by AdminModule.provideEnabledAdminFlag from the
 * admin2.AdminFlagsStore that adminResourceProvider yields. The constructor and create() only keep
 * the module and the provider. get() resolves the provider and hands the result to the static
 * provide(), which can also be called directly when a store is already at hand.
 */
package admin;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AdminFlagStore through AdminModule.provideEnabledAdminFlag.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AdminSessionUseCaseFactory implements c_2<admin.panel.AdminFlagStore> {
  public final admin.AdminModule module;

  public final Provider<admin2.AdminFlagsStore> adminResourceProvider;

  public AdminSessionUseCaseFactory(admin.AdminModule module, Provider<admin2.AdminFlagsStore> adminResourceProvider) {
    this.module = module;
    this.adminResourceProvider = adminResourceProvider;
  }

  @Override
  public admin.panel.AdminFlagStore get() {
    return provide(module, adminResourceProvider.get());
  }

  public static AdminSessionUseCaseFactory create(admin.AdminModule module, Provider<admin2.AdminFlagsStore> adminResourceProvider) {
    return new AdminSessionUseCaseFactory(module, adminResourceProvider);
  }

  public static admin.panel.AdminFlagStore provide(admin.AdminModule instance, admin2.AdminFlagsStore adminResource) {
    return Preconditions2.checkProvidesReturn(instance.provideEnabledAdminFlag(adminResource));
  }
}
