/*
 * Turns an AdminFlagsStore from admin2 into an AdminFlagStore from admin.panel through
 * provideEnableAdminFlag on the NordaVanModule; AuthRepositoryFactory consumes that output type.
 * get() resolves the store on each call and forwards it to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import admin.panel.AdminFlagStore;
import admin2.AdminFlagsStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AuthTokenFactory implements c_2<AdminFlagStore> {
  public final NordaVanModule module;

  public final Provider<AdminFlagsStore> adminFlagsStoreProvider;

  public AuthTokenFactory(
      NordaVanModule module, Provider<AdminFlagsStore> adminFlagsStoreProvider) {
    this.module = module;
    this.adminFlagsStoreProvider = adminFlagsStoreProvider;
  }

  @Override
  public AdminFlagStore get() {
    return provide(module, adminFlagsStoreProvider.get());
  }

  public static AuthTokenFactory create(
      NordaVanModule module, Provider<AdminFlagsStore> adminFlagsStoreProvider) {
    return new AuthTokenFactory(module, adminFlagsStoreProvider);
  }

  /**
   * Passing a null instance throws NullPointerException before the module is reached.
   */
  public static AdminFlagStore provide(
      NordaVanModule instance, AdminFlagsStore adminFlagsStore) {
    return Preconditions2.checkProvidesReturn(instance.provideEnableAdminFlag(adminFlagsStore));
  }
}
