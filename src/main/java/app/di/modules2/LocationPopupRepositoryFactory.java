/*
 * Supplies the CacheItemGsonAdapter for String keys and LocationPopupDisplayDate values from
 * LocationPopupModule.providesLocationPopupDataSerializer, a call with no inputs.
 * LocationPopupCacheFactory consumes this adapter type.
 */
package app.di.modules2;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

public final class LocationPopupRepositoryFactory implements di.c_2<CacheItemGsonAdapter<String, LocationPopupDisplayDate>> {
  public final LocationPopupModule module;

  public LocationPopupRepositoryFactory(LocationPopupModule module) {
    this.module = module;
  }

  public static LocationPopupRepositoryFactory create(LocationPopupModule module) {
    return new LocationPopupRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, LocationPopupDisplayDate> provide(LocationPopupModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providesLocationPopupDataSerializer());
  }

  @Override
  public CacheItemGsonAdapter<String, LocationPopupDisplayDate> get() {
    // With no providers to read, get() depends only on the module set in the constructor.
    return provide(module);
  }
}
