/*
 * Builds the DatabaseCache<String, Host> from three inputs: a Clock2, a SharedDatabaseHelper and
 * the host CacheItemGsonAdapter. get() pulls one value from each provider, in that order, and
 * passes them with the HostResourceModule to provideHostStore. That method calls
 * provideHostDiskCache and returns its result through Preconditions2.checkProvidesReturn. The
 * constructor and create() only store references.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.admin.hostspanel.Host;
import com.cydaza.rider.injector.application.HostResourceModule;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class HostRepositoryStoreFactory implements c_2<DatabaseCache<String, Host>> {
  public final HostResourceModule module;

  /**
   * Supplies the Clock2 that provideHostDiskCache receives as its first argument.
   */
  public final Provider<Clock2> settingsProvider;

  /**
   * Source of the SharedDatabaseHelper, the same type DatabaseFactory2 produces.
   */
  public final Provider<SharedDatabaseHelper> sessionProvider;

  /**
   * Supplies an adapter of the type HostRepositoryFactory provides; it is passed last to
   * provideHostDiskCache.
   */
  public final Provider<CacheItemGsonAdapter<String, Host>> storeProvider;

  public HostRepositoryStoreFactory(HostResourceModule module,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, Host>> storeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DatabaseCache<String, Host> get() {
    return provideHostStore(module, settingsProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  public static HostRepositoryStoreFactory create(HostResourceModule module,
      Provider<Clock2> settingsProvider,
      Provider<SharedDatabaseHelper> sessionProvider,
      Provider<CacheItemGsonAdapter<String, Host>> storeProvider) {
    return new HostRepositoryStoreFactory(module, settingsProvider, sessionProvider, storeProvider);
  }

  public static DatabaseCache<String, Host> provideHostStore(HostResourceModule instance,
      Clock2 settings, SharedDatabaseHelper session, CacheItemGsonAdapter<String, Host> store) {
    return Preconditions2.checkProvidesReturn(instance.provideHostDiskCache(settings, session, store));
  }
}
