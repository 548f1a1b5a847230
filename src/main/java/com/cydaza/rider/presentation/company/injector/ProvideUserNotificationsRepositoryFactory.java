/*
 * Supplies the PendingNotificationsStore from MyCompanyDataModule with no inputs;
 * ProvideMyCompanyResourceFactory pairs this store with the CompanyApi.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.PendingNotificationsStore;
import di.Factory;
import di.Preconditions2;

public final class ProvideUserNotificationsRepositoryFactory implements Factory<PendingNotificationsStore> {
  public final MyCompanyDataModule module;

  public ProvideUserNotificationsRepositoryFactory(final MyCompanyDataModule module) {
    this.module = module;
  }

  @Override
  public PendingNotificationsStore get() {
    return provide(module);
  }

  public static ProvideUserNotificationsRepositoryFactory create(final MyCompanyDataModule module) {
    return new ProvideUserNotificationsRepositoryFactory(module);
  }

  public static PendingNotificationsStore provide(final MyCompanyDataModule module) {
    // This factory keeps no copy of the store, so every get() calls the module again.
    return Preconditions2.checkNotNull(module.provideUserNotificationsRepository());
  }
}
