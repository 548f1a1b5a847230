/*
 * Builds the DatabaseCache<String, OAuthAuthorizationForUser> from four dependencies: a
 * VersionValidityPolicy, a Clock2, a SharedDatabaseHelper and a CacheItemGsonAdapter for the same
 * key and value types. get() requests each one from its provider in that order and passes them,
 * with the AppAuthorizationRepositoryModule, to provideOAuthRepository. That method calls
 * provideAuthorizationDatabaseDataSource and returns its result through
 * Preconditions2.checkProvidesReturn. The constructor and create() only keep references, so no
 * provider is touched until get() runs.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.cache.VersionValidityPolicy;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class OAuthAuthorizationRepositoryFactory implements c_2<DatabaseCache<String, OAuthAuthorizationForUser>> {
  public final AppAuthorizationRepositoryModule module;

  /**
   * Supplies the VersionValidityPolicy, the type AuthorizationRepositoryFactory yields from the
   * same module class.
   */
  public final Provider<VersionValidityPolicy> clientProvider;

  public final Provider<Clock2> settingsProvider;

  public final Provider<SharedDatabaseHelper> sessionProvider;

  /**
   * The adapter's type parameters, String keys and OAuthAuthorizationForUser values, are fixed by
   * this field's generic type, so only a matching adapter can be wired in.
   */
  public final Provider<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>> storeProvider;

  public OAuthAuthorizationRepositoryFactory(AppAuthorizationRepositoryModule module,
      Provider<VersionValidityPolicy> clientProvider,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DatabaseCache<String, OAuthAuthorizationForUser> get() {
    // The argument order follows provideAuthorizationDatabaseDataSource: policy, clock, database
    // helper, adapter.
    return provideOAuthRepository(module, clientProvider.get(), settingsProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  public static OAuthAuthorizationRepositoryFactory create(AppAuthorizationRepositoryModule module,
      Provider<VersionValidityPolicy> clientProvider,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>> storeProvider) {
    return new OAuthAuthorizationRepositoryFactory(module, clientProvider, settingsProvider, sessionProvider, storeProvider);
  }

  public static DatabaseCache<String, OAuthAuthorizationForUser> provideOAuthRepository(
      AppAuthorizationRepositoryModule instance, VersionValidityPolicy client, Clock2 settings,
      SharedDatabaseHelper session, CacheItemGsonAdapter<String, OAuthAuthorizationForUser> store) {
    return Preconditions2.checkProvidesReturn(instance.provideAuthorizationDatabaseDataSource(client, settings, session, store));
  }
}
