/*
 * Supplies a PointLocationRepository from MyPlacesModule.provideHereLocationSource, given a
 * locations repository, a DeviceGeocoder and a scheduler provider. The get method takes each value
 * from its provider on every call and forwards to the static provideUseCase, while create only
 * wraps the constructor.
 */
package app.di.factories3;

import app.domain.geo.LocationsRepository;
import app.domain.geo.PointLocationRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import here2.DeviceGeocoder;

import scheduling.SchedulerProvider2;

public final class UseCaseFactory implements c_2<PointLocationRepository> {

  public final MyPlacesModule module;
  public final Provider<LocationsRepository> clientProvider;
  public final Provider<DeviceGeocoder> storeProvider;
  public final Provider<SchedulerProvider2> userProvider;

  public UseCaseFactory(
      MyPlacesModule module,
      Provider<LocationsRepository> clientProvider,
      Provider<DeviceGeocoder> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PointLocationRepository get() {
    // Nothing is cached here. Two get calls make two module calls, so any scoping has to come from
    // the providers or from whatever wraps this factory.
    return provideUseCase(module, clientProvider.get(), storeProvider.get(), userProvider.get());
  }

  public static UseCaseFactory create(
      MyPlacesModule module,
      Provider<LocationsRepository> clientProvider,
      Provider<DeviceGeocoder> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new UseCaseFactory(module, clientProvider, storeProvider, userProvider);
  }

  public static PointLocationRepository provideUseCase(
      MyPlacesModule instance, LocationsRepository api, DeviceGeocoder resources, SchedulerProvider2 dict) {
    // The module's result passes through Preconditions2.checkProvidesReturn, and the parameters
    // api, resources and dict follow the constructor's provider order.
    return Preconditions2.checkProvidesReturn(instance.provideHereLocationSource(api, resources, dict));
  }
}
