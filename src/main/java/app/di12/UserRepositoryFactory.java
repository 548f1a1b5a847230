/*
 * Builds the DatabaseCache<String, DomainUser> from a VersionValidityPolicy, a Clock2, a
 * SharedDatabaseHelper and a CacheItemGsonAdapter of the same key and value types. get() requests
 * each dependency from its provider in that order and forwards them, with the
 * AppUserRepositoryModule, to provideUserRepository. That method calls
 * provideAppUserDatabaseDataSource and returns its result through
 * Preconditions2.checkProvidesReturn. Its dependency list matches that of
 * OAuthAuthorizationRepositoryFactory and differs only in module and value type.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.cache.VersionValidityPolicy;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.AppUserRepositoryModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserRepositoryFactory implements c_2<DatabaseCache<String, DomainUser>> {
  public final AppUserRepositoryModule module;

  /**
   * Supplies the VersionValidityPolicy, which provideAppUserDatabaseDataSource receives first.
   */
  public final Provider<VersionValidityPolicy> clientProvider;

  /**
   * Supplies the Clock2, which is passed as the second argument.
   */
  public final Provider<Clock2> settingsProvider;

  public final Provider<SharedDatabaseHelper> sessionProvider;

  /**
   * Supplies the DomainUser adapter. Its type parameters are fixed by the generic signature, so an
   * adapter for another value type cannot be wired in.
   */
  public final Provider<CacheItemGsonAdapter<String, DomainUser>> storeProvider;

  public UserRepositoryFactory(AppUserRepositoryModule module,
      Provider<VersionValidityPolicy> clientProvider,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, DomainUser>> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DatabaseCache<String, DomainUser> get() {
    return provideUserRepository(module, clientProvider.get(), settingsProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  public static UserRepositoryFactory create(AppUserRepositoryModule module,
      Provider<VersionValidityPolicy> clientProvider,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, DomainUser>> storeProvider) {
    return new UserRepositoryFactory(module, clientProvider, settingsProvider, sessionProvider, storeProvider);
  }

  public static DatabaseCache<String, DomainUser> provideUserRepository(AppUserRepositoryModule instance,
      VersionValidityPolicy client, Clock2 settings, SharedDatabaseHelper session,
      CacheItemGsonAdapter<String, DomainUser> store) {
    return Preconditions2.checkProvidesReturn(instance.provideAppUserDatabaseDataSource(client, settings, session, store));
  }
}
