/*
 * A static helper that builds a ConfigureAppForUser from an AuthorizationRepository and an
 * AppUserManager via AuthorizationModule.provideUserAuthorization, and returns it through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.chatroom.ConfigureAppForUser;
import app.user3.AppUserManager;
import authorization3.AuthorizationRepository;
import di.c_2;
import di.Preconditions2;

public abstract class SessionScopeFactory implements c_2<ConfigureAppForUser> {
  public static ConfigureAppForUser provideSessionScope(AuthorizationModule instance,
      AuthorizationRepository resource, AppUserManager user) {
    return Preconditions2.checkProvidesReturn(instance.provideUserAuthorization(resource, user));
  }
}
