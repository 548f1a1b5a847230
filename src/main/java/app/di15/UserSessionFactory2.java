package app.di15;

import authorization3.AuthorizationStorage;
import authorization3.AuthorizationStorageAccess;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies AuthorizationStorageAccess, built by provideAuthorizationResource from the
 * AuthorizationStorage that sourceProvider gives.
 */
public final class UserSessionFactory2 implements c_2<AuthorizationStorageAccess> {
  public final AuthorizationModule module;
  public final Provider<AuthorizationStorage> sourceProvider;

  public UserSessionFactory2(AuthorizationModule module,
      Provider<AuthorizationStorage> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthorizationStorageAccess get() {
    // The storage is resolved at each call, so this class holds no instance between calls.
    return provideUserSession(module, sourceProvider.get());
  }

  public static UserSessionFactory2 create(AuthorizationModule module,
      Provider<AuthorizationStorage> sourceProvider) {
    return new UserSessionFactory2(module, sourceProvider);
  }

  public static AuthorizationStorageAccess provideUserSession(AuthorizationModule module,
      AuthorizationStorage source) {
    return Preconditions2.checkProvidesReturn(module.provideAuthorizationResource(source));
  }
}
