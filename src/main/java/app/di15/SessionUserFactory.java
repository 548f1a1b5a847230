package app.di15;

import app.user3.AppUserManager;
import app.user3.CurrentUserProvider;
import app.user3.UserRepository;
import app.user3.UserRepository2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import gpay2.GPayFacade;

/**
 * Supplies UserRepository from four collaborators. Going by the types, tokenProvider holds an
 * AppUserManager and clockProvider a GPayFacade.
 */
public final class SessionUserFactory implements c_2<UserRepository> {
  public final UserApiModule module;
  /**
   * This is app.user3.CurrentUserProvider, a different type from the account.CurrentUserProvider
   * that SessionRepositoryFactory supplies.
   */
  public final Provider<CurrentUserProvider> profileProvider;
  public final Provider<UserRepository2> userProvider;
  public final Provider<AppUserManager> tokenProvider;
  public final Provider<GPayFacade> clockProvider;

  public SessionUserFactory(UserApiModule module,
      Provider<CurrentUserProvider> profileProvider, Provider<UserRepository2> userProvider,
      Provider<AppUserManager> tokenProvider, Provider<GPayFacade> clockProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are resolved in declared order on every call. UserRepository2 is the type
    // UserRepositoryFactory supplies.
    return provideSessionUser(module, profileProvider.get(), userProvider.get(), tokenProvider.get(), clockProvider.get());
  }

  public static SessionUserFactory create(UserApiModule module,
      Provider<CurrentUserProvider> profileProvider, Provider<UserRepository2> userProvider,
      Provider<AppUserManager> tokenProvider, Provider<GPayFacade> clockProvider) {
    return new SessionUserFactory(module, profileProvider, userProvider, tokenProvider, clockProvider);
  }

  public static UserRepository provideSessionUser(UserApiModule module,
      CurrentUserProvider profileProvider, UserRepository2 userProvider,
      AppUserManager tokenProvider, GPayFacade clockProvider) {
    return Preconditions2.checkProvidesReturn(module.provideUserResource(profileProvider, userProvider, tokenProvider, clockProvider));
  }
}
