/*
 * A static helper that builds a UserProfileGateway from an AppUserManager, an
 * AuthorizationRepository and a SchedulerProvider2 via
 * AppUserModule.provideUserAuthorizationResource, and returns it through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import account.UserProfileGateway;
import app.user3.AppUserManager;
import authorization3.AuthorizationRepository;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class ScopeFactory implements c_2<UserProfileGateway> {
  public static UserProfileGateway provideScope(AppUserModule instance, AppUserManager user,
      AuthorizationRepository resource, SchedulerProvider2 scheduler) {
    return Preconditions2.checkProvidesReturn(instance.provideUserAuthorizationResource(user, resource, scheduler));
  }
}
