/*
 * Holds a CalneRiaPermissionChangeModule and a provider of the permission CacheDataSource, and on
 * each get call fetches that data source and passes it to the static proxy. The proxy calls the
 * module's provideCalneRiaPermissionCache, which here yields the ReactiveCache rather than the
 * data source. It then returns that result through Preconditions2.checkProvidesReturn.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import app.cache.CacheDataSource;
import app.cache.ReactiveCache;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the reactive permission cache over a cache data source.
 * CalneRiaPermissionChangeUseCaseFactory takes this cache as its store.
 */
public final class CalneRiaPermissionStoreFactory implements c_2<ReactiveCache<String, CalneRiaPermissionsData>> {
  public final CalneRiaPermissionChangeModule module;

  /**
   * Supplies a data source of the type CalneRiaPermissionCacheFactory returns; it is read anew on
   * every get call, with no caching here.
   */
  public final Provider<CacheDataSource<String, CalneRiaPermissionsData>> cacheProvider;

  public CalneRiaPermissionStoreFactory(CalneRiaPermissionChangeModule module,
      Provider<CacheDataSource<String, CalneRiaPermissionsData>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReactiveCache<String, CalneRiaPermissionsData> get() {
    return proxyProvideCalneRiaPermissionStore(module, cacheProvider.get());
  }

  public static CalneRiaPermissionStoreFactory create(CalneRiaPermissionChangeModule module,
      Provider<CacheDataSource<String, CalneRiaPermissionsData>> cacheProvider) {
    return new CalneRiaPermissionStoreFactory(module, cacheProvider);
  }

  public static ReactiveCache<String, CalneRiaPermissionsData> proxyProvideCalneRiaPermissionStore(
      CalneRiaPermissionChangeModule instance, CacheDataSource<String, CalneRiaPermissionsData> cache) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionCache(cache));
  }
}
