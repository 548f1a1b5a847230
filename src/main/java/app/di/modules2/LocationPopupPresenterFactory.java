/*
 * Wraps a ReactiveCache of String-keyed LocationPopupDisplayDate values into a
 * LocationPopupDisplayStore by calling LocationPopupModule.provideLocationPopupUseCase. get()
 * draws the cache from facadeProvider and passes it to the static provide, which returns the
 * module's result after di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import locationpopup.LocationPopupDisplayStore;

public final class LocationPopupPresenterFactory implements di.c_2<LocationPopupDisplayStore> {
  public final LocationPopupModule module;

  public final dagger.internal.Provider<ReactiveCache<String, LocationPopupDisplayDate>> facadeProvider;

  public LocationPopupPresenterFactory(LocationPopupModule module,
      dagger.internal.Provider<ReactiveCache<String, LocationPopupDisplayDate>>  facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  public static LocationPopupPresenterFactory create(LocationPopupModule module,
      dagger.internal.Provider<ReactiveCache<String, LocationPopupDisplayDate>> facadeProvider) {
    return new LocationPopupPresenterFactory(module, facadeProvider);
  }

  public static LocationPopupDisplayStore provide(LocationPopupModule instance,  ReactiveCache<String, LocationPopupDisplayDate> policy) {
    return di.Preconditions2.checkProvidesReturn(instance.provideLocationPopupUseCase(policy));
  }

  @Override
  public LocationPopupDisplayStore get() {
    // The cache is the only input; no scheduler is passed, unlike the home services use-case
    // factories.
    return provide(module, facadeProvider.get());
  }
}
