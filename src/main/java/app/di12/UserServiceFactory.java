/*
 * Creates an AppUserRepository from a String Holder, an InMemoryCache and a DatabaseCache, both
 * caches keyed by String with DomainUser values. get() reads the three providers in that order and
 * passes them, with the AppUserRepositoryModule, to provideUserService. That method calls
 * provideAppUserRepository and returns its result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache2.InMemoryCache;
import app.user3.AppUserRepository;
import authorization.Holder;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.AppUserRepositoryModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserServiceFactory implements c_2<AppUserRepository> {
  public final AppUserRepositoryModule module;

  /**
   * Supplies the Holder<String>, which provideAppUserRepository receives first.
   */
  public final Provider<Holder<String>> tokenProvider;

  /**
   * Supplies the in-memory DomainUser cache, which is passed second.
   */
  public final Provider<InMemoryCache<String, DomainUser>> storeProvider;

  /**
   * Supplies the DatabaseCache<String, DomainUser>, the type UserRepositoryFactory yields; it is
   * passed last.
   */
  public final Provider<DatabaseCache<String, DomainUser>> repositoryProvider;

  public UserServiceFactory(AppUserRepositoryModule module,
      Provider<Holder<String>> tokenProvider,
      Provider<InMemoryCache<String, DomainUser>> storeProvider,
      Provider<DatabaseCache<String, DomainUser>> repositoryProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUserRepository get() {
    return provideUserService(module, tokenProvider.get(), storeProvider.get(), repositoryProvider.get());
  }

  public static UserServiceFactory create(AppUserRepositoryModule module,
      Provider<Holder<String>> tokenProvider,
      Provider<InMemoryCache<String, DomainUser>> storeProvider,
      Provider<DatabaseCache<String, DomainUser>> repositoryProvider) {
    return new UserServiceFactory(module, tokenProvider, storeProvider, repositoryProvider);
  }

  public static AppUserRepository provideUserService(AppUserRepositoryModule instance,
      Holder<String> token, InMemoryCache<String, DomainUser> store,
      DatabaseCache<String, DomainUser> repository) {
    return Preconditions2.checkProvidesReturn(instance.provideAppUserRepository(token, store, repository));
  }
}
