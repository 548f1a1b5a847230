/*
 * Static-only step that combines the CompanyApi with a PendingNotificationsStore into the
 * CompanyResource through MyCompanyDataModule; that resource is what the company use-case
 * factories take as input.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyApi;
import app.company2.CompanyResource;
import app.company2.PendingNotificationsStore;
import di.Factory;
import di.Preconditions2;

public final class ProvideMyCompanyResourceFactory {
  public static CompanyResource provide(
      final MyCompanyDataModule module, final CompanyApi companyApi,
      final PendingNotificationsStore pendingNotificationsStore
  ) {
    return Preconditions2.checkNotNull(module.provideMyCompanyResource(companyApi, pendingNotificationsStore));
  }
}
