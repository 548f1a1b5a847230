/*
 * Creates a StopRepository from a DeviceGeocoder and a LocationsRepository by calling
 * HereLocationModule.provideHereLocation. An instance keeps one provider per input and resolves
 * both at each get(). The static provide serves callers that already hold both inputs.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.domain.geo.LocationsRepository;
import here2.DeviceGeocoder;
import stops.StopRepository;

public final class HpServiceFactory implements Factory<StopRepository> {
  public final HereLocationModule module;

  public final Provider<DeviceGeocoder> firstDependencyProvider;

  /**
   * This is the second argument in both the constructor and provide; swapping the two providers
   * would not compile because their types differ.
   */
  public final Provider<LocationsRepository> secondDependencyProvider;

  public HpServiceFactory(HereLocationModule module,
      Provider<DeviceGeocoder> firstDependencyProvider,
      Provider<LocationsRepository> secondDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public static HpServiceFactory create(HereLocationModule module,
      Provider<DeviceGeocoder> firstDependencyProvider,
      Provider<LocationsRepository> secondDependencyProvider) {
    return new HpServiceFactory(module, firstDependencyProvider, secondDependencyProvider);
  }

  public static StopRepository provide(HereLocationModule module, DeviceGeocoder deviceGeocoder,
      LocationsRepository locationsRepository) {
    // A null StopRepository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideHereLocation(deviceGeocoder, locationsRepository));
  }

  @Override
  public StopRepository get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get());
  }
}
