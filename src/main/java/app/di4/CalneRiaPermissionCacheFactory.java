/*
 * Builds the CacheDataSource of CalneRiaPermissionsData keyed by String from
 * CalneRiaPermissionChangeModule. It keeps the module and three providers: a Clock2, a
 * SharedDatabaseHelper and a Gson adapter. On each call, get reads each provider once and passes
 * the values to the static proxy, which invokes the module and returns the result through
 * Preconditions2.checkProvidesReturn. The adapter type matches
 * CalneRiaPermissionRepositoryFactory's output, and CalneRiaPermissionStoreFactory takes a data
 * source of this type.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import app.cache.CacheDataSource;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class CalneRiaPermissionCacheFactory implements c_2<CacheDataSource<String, CalneRiaPermissionsData>> {
  public final CalneRiaPermissionChangeModule module;

  public final Provider<Clock2> storageProvider;

  public final Provider<SharedDatabaseHelper> gatewayProvider;

  /**
   * Must keep the same String and CalneRiaPermissionsData type arguments as the proxy's repository
   * parameter, since get passes its value straight there.
   */
  public final Provider<CacheItemGsonAdapter<String, CalneRiaPermissionsData>> repositoryProvider;

  public CalneRiaPermissionCacheFactory(CalneRiaPermissionChangeModule module,
      Provider<Clock2> storageProvider, Provider<SharedDatabaseHelper> gatewayProvider,
      Provider<CacheItemGsonAdapter<String, CalneRiaPermissionsData>> repositoryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheDataSource<String, CalneRiaPermissionsData> get() {
    // Nothing is cached: each get call builds its arguments afresh and calls the module again.
    return proxyProvideCalneRiaPermissionCache(module, storageProvider.get(), gatewayProvider.get(), repositoryProvider.get());
  }

  public static CalneRiaPermissionCacheFactory create(CalneRiaPermissionChangeModule module,
      Provider<Clock2> storageProvider, Provider<SharedDatabaseHelper> gatewayProvider,
      Provider<CacheItemGsonAdapter<String, CalneRiaPermissionsData>> repositoryProvider) {
    return new CalneRiaPermissionCacheFactory(module, storageProvider, gatewayProvider, repositoryProvider);
  }

  /**
   * storage carries the Clock2 and repository the Gson adapter. The module method called is
   * provideCalneRiaPermissionCacheDataSource, not provideCalneRiaPermissionCache.
   */
  public static CacheDataSource<String, CalneRiaPermissionsData> proxyProvideCalneRiaPermissionCache(
      CalneRiaPermissionChangeModule instance, Clock2 storage, SharedDatabaseHelper gateway,
      CacheItemGsonAdapter<String, CalneRiaPermissionsData> repository) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionCacheDataSource(storage, gateway, repository));
  }
}
