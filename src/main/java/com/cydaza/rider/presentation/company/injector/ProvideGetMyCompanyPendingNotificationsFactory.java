/*
 * Static-only helper in which MyCompanyDataModule builds the PendingUsersCountContract from a
 * CompanyResource and a UserRepository, and the result passes through Preconditions2.checkNotNull;
 * since there is no factory instance, the caller supplies both values itself.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.PendingUsersCountContract;
import app.user3.UserRepository;
import di.Factory;
import di.Preconditions2;

public final class ProvideGetMyCompanyPendingNotificationsFactory {
  public static PendingUsersCountContract provide(
      final MyCompanyDataModule module,
      final CompanyResource companyResource,
      final UserRepository userRepository
  ) {
    return Preconditions2.checkNotNull(module.provideGetMyCompanyPendingNotifications(companyResource, userRepository));
  }
}
