/*
 * Supplies a LocationsProvider by passing a LocationsRepository from serviceProvider to
 * MyPlacesDataModule.provideGetMyPlacesUseCase. Both steps repeat on each get.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import app.domain.geo.LocationsRepository;

import app.favoritelocations.LocationsProvider;

public final class MyPlacesRepositoryFactory implements di.c_2<LocationsProvider> {
  public final MyPlacesDataModule module;

  public final dagger.internal.Provider<LocationsRepository> serviceProvider;

  public MyPlacesRepositoryFactory(MyPlacesDataModule module,
      dagger.internal.Provider<LocationsRepository> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocationsProvider get() {
    // serviceProvider is only read here, at get time, so a provider stored as null at create fails
    // only when get is called.
    return provide(module, serviceProvider.get());
  }

  public static MyPlacesRepositoryFactory create(MyPlacesDataModule module,
      dagger.internal.Provider<LocationsRepository> serviceProvider) {
    return new MyPlacesRepositoryFactory(module, serviceProvider);
  }

  public static LocationsProvider provide(MyPlacesDataModule instance, LocationsRepository service) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetMyPlacesUseCase(service));
  }
}
