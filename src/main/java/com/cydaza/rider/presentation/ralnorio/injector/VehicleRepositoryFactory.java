/*
 * The component builds this factory with VehicleProvider, so the resource is read from
 * UserComponent.getRalnoRioResource. The saver becomes the fourth view model argument.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import ralnorio.RalnoRioResource;
import ralnorio.RalnoRioSaver;

/**
 * Provider form of RalnoRioSaver, built from the RalnoRioResource that vehicleProvider
 * supplies.
 */
public final class VehicleRepositoryFactory implements di.c_2<RalnoRioSaver> {
  public final RalnoRioDetailsModule module;

  public final dagger.internal.Provider<RalnoRioResource> vehicleProvider;

  public VehicleRepositoryFactory(RalnoRioDetailsModule module,
      dagger.internal.Provider<RalnoRioResource> vehicleProvider) {
    this.module = module;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public RalnoRioSaver get() {
    // The resource is requested anew on each get(), so every call reaches
    // provideSaveRalnoRioUseCase with the value the provider gives at that moment.
    return provide(module, vehicleProvider.get());
  }

  public static VehicleRepositoryFactory create(RalnoRioDetailsModule module,
      dagger.internal.Provider<RalnoRioResource> vehicleProvider) {
    return new VehicleRepositoryFactory(module, vehicleProvider);
  }

  public static RalnoRioSaver provide(RalnoRioDetailsModule instance,
      RalnoRioResource ralnoRioResource) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSaveRalnoRioUseCase(ralnoRioResource));
  }
}
