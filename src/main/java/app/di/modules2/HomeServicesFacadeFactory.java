/*
 * Combines the persistent DatabaseCache and the InMemoryCache for String-keyed
 * PersistedHomeServiceID values into one ReactiveCache via
 * HomeServicesModule.provideHomeServicesRepository. Its two inputs are the output types of
 * HomeServicesCacheFactory and HomeServicesStoreFactory. Its output is the cache type
 * HomeServicesDomainFactory consumes. get() reads cacheProvider, then storeProvider, and delegates
 * to the static provide.
 */
package app.di.modules2;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;

public final class HomeServicesFacadeFactory implements di.c_2<ReactiveCache<String, PersistedHomeServiceID>> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<DatabaseCache<String, PersistedHomeServiceID>> cacheProvider;

  public final dagger.internal.Provider<InMemoryCache<String, PersistedHomeServiceID>> storeProvider;

  public HomeServicesFacadeFactory(HomeServicesModule module,
      dagger.internal.Provider<DatabaseCache<String, PersistedHomeServiceID>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, PersistedHomeServiceID>> storeProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static HomeServicesFacadeFactory create(HomeServicesModule module,
      dagger.internal.Provider<DatabaseCache<String, PersistedHomeServiceID>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, PersistedHomeServiceID>> storeProvider) {
    return new HomeServicesFacadeFactory(module, cacheProvider, storeProvider);
  }

  public static ReactiveCache<String, PersistedHomeServiceID> provide(HomeServicesModule instance,
      DatabaseCache<String, PersistedHomeServiceID> cache,
      InMemoryCache<String, PersistedHomeServiceID> store) {
    // Both caches must share the key and value types, because provide's signature fixes them to
    // String and PersistedHomeServiceID. The database cache goes first and the in-memory cache
    // second.
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesRepository(cache, store));
  }

  @Override
  public ReactiveCache<String, PersistedHomeServiceID> get() {
    return provide(module, cacheProvider.get(), storeProvider.get());
  }
}
