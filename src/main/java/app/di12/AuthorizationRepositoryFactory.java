/*
 * Supplies a VersionValidityPolicy by asking the stored AppAuthorizationRepositoryModule for
 * provideCachePolicyVersion() and returning it through Preconditions2.checkProvidesReturn; it
 * needs no other dependencies.
 */
package app.di12;

import app.cache.VersionValidityPolicy;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import di.c_2;
import di.Preconditions2;

public final class AuthorizationRepositoryFactory implements c_2<VersionValidityPolicy> {
  public final AppAuthorizationRepositoryModule module;

  public AuthorizationRepositoryFactory(AppAuthorizationRepositoryModule module) {
    this.module = module;
  }

  @Override
  public VersionValidityPolicy get() {
    // Delegates to the static method, so the instance path and the static path share one route.
    return provideAuthorizationRepository(module);
  }

  public static AuthorizationRepositoryFactory create(AppAuthorizationRepositoryModule module) {
    return new AuthorizationRepositoryFactory(module);
  }

  public static VersionValidityPolicy provideAuthorizationRepository(AppAuthorizationRepositoryModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideCachePolicyVersion());
  }
}
