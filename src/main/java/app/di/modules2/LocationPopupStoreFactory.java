/*
 * Builds the InMemoryCache of String-keyed LocationPopupDisplayDate values from a Clock via
 * LocationPopupModule.provideInMemoryCacheDataSource. get() takes the Clock from contextProvider
 * and hands it to the static provide. The result's type is the in-memory input of
 * LocationPopupFacadeFactory.
 */
package app.di.modules2;

import app.cache2.InMemoryCache;
import time.Clock;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

public final class LocationPopupStoreFactory implements di.c_2<InMemoryCache<String, LocationPopupDisplayDate>> {
  public final LocationPopupModule module;

  public final dagger.internal.Provider<Clock> contextProvider;

  public LocationPopupStoreFactory(LocationPopupModule module,
      dagger.internal.Provider<Clock> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationPopupStoreFactory create(LocationPopupModule module,
      dagger.internal.Provider<Clock> contextProvider) {
    return new LocationPopupStoreFactory(module, contextProvider);
  }

  public static InMemoryCache<String, LocationPopupDisplayDate> provide(
      LocationPopupModule instance, Clock scheduler) {
    return di.Preconditions2.checkProvidesReturn(instance.provideInMemoryCacheDataSource(scheduler));
  }

  @Override
  public InMemoryCache<String, LocationPopupDisplayDate> get() {
    // Each call asks the module anew, since nothing here keeps the cache.
    return provide(module, contextProvider.get());
  }
}
