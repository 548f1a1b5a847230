/*
 * Merges the persistent DatabaseCache and the InMemoryCache for String-keyed
 * LocationPopupDisplayDate values into one ReactiveCache through
 * LocationPopupModule.provideLocationPopupRepository. Its inputs are the output types of
 * LocationPopupCacheFactory and LocationPopupStoreFactory. Its output is the input type of
 * LocationPopupPresenterFactory. get() reads cacheProvider, then storeProvider, and delegates to
 * the static provide.
 */
package app.di.modules2;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

public final class LocationPopupFacadeFactory implements di.c_2<ReactiveCache<String, LocationPopupDisplayDate>> {
  public final LocationPopupModule module;

  public final dagger.internal.Provider<DatabaseCache<String, LocationPopupDisplayDate>> cacheProvider;

  public final dagger.internal.Provider<InMemoryCache<String, LocationPopupDisplayDate>> storeProvider;

  public LocationPopupFacadeFactory(LocationPopupModule module,
      dagger.internal.Provider<DatabaseCache<String, LocationPopupDisplayDate>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, LocationPopupDisplayDate>> storeProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static LocationPopupFacadeFactory create(LocationPopupModule module,
      dagger.internal.Provider<DatabaseCache<String, LocationPopupDisplayDate>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, LocationPopupDisplayDate>> storeProvider) {
    return new LocationPopupFacadeFactory(module, cacheProvider, storeProvider);
  }

  public static ReactiveCache<String, LocationPopupDisplayDate> provide(LocationPopupModule instance,
      DatabaseCache<String, LocationPopupDisplayDate> cache,
      InMemoryCache<String, LocationPopupDisplayDate> store) {
    // The database cache goes first and the in-memory cache second, as
    // provideLocationPopupRepository declares. The result passes through
    // di.Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(instance.provideLocationPopupRepository(cache, store));
  }

  @Override
  public ReactiveCache<String, LocationPopupDisplayDate> get() {
    return provide(module, cacheProvider.get(), storeProvider.get());
  }
}
