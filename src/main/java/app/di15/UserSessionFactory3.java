/*
 * Builds a TokenUpdater from an AuthorizationRepository, an AuthorizationStorageAccess and a
 * DomainUser through AuthorizationModule.provideUserAuthorizationSource. It shares
 * AuthorizationModule with RefreshTokenApiFactory and AuthTokenFactory but consumes neither of
 * their products.
 */
package app.di15;

import authorization3.AuthorizationRepository;
import authorization3.AuthorizationStorageAccess;
import authorization4.TokenUpdater;
import com.cydaza.rider.domain.user.DomainUser;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserSessionFactory3 implements c_2<TokenUpdater> {
  public final AuthorizationModule module;

  /**
   * Supplies the authorization repository, queried first.
   */
  public final Provider<AuthorizationRepository> firstProvider;

  /**
   * Supplies the storage access, queried second.
   */
  public final Provider<AuthorizationStorageAccess> secondProvider;

  /**
   * Supplies the DomainUser. The module receives a user value, not this provider, so a different
   * user from it reaches the module only through another get call.
   */
  public final Provider<DomainUser> thirdProvider;

  public UserSessionFactory3(AuthorizationModule module,
      Provider<AuthorizationRepository> firstProvider,
      Provider<AuthorizationStorageAccess> secondProvider, Provider<DomainUser> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public TokenUpdater get() {
    // The providers are asked in field order every call, and each TokenUpdater is built from
    // values fetched at that moment.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static UserSessionFactory3 create(AuthorizationModule module,
      Provider<AuthorizationRepository> firstProvider,
      Provider<AuthorizationStorageAccess> secondProvider, Provider<DomainUser> thirdProvider) {
    return new UserSessionFactory3(module, firstProvider, secondProvider, thirdProvider);
  }

  public static TokenUpdater provide(AuthorizationModule instance,
      AuthorizationRepository authorizationRepository,
      AuthorizationStorageAccess authorizationStorageAccess, DomainUser domainUser) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserAuthorizationSource(authorizationRepository, authorizationStorageAccess, domainUser));
  }
}
