package com.cydaza.rider.presentation.ralnorio.injector;

import ralnorio.RalnoRioResource;
import ralnorio.RalnoRioSaver;

/**
 * Provider form of RalnoRioSaver, built from the RalnoRioResource that vehicleProvider
 * supplies.
 */
public final class VehicleRepositoryFactory implements gg0.c_2<RalnoRioSaver> {
  public final RalnoRioDetailsModule module;

  public final gg0.f<RalnoRioResource> vehicleProvider;

  public VehicleRepositoryFactory(RalnoRioDetailsModule module,
      gg0.f<RalnoRioResource> vehicleProvider) {
    this.module = module;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * The resource provider is read again on every call, and nothing is kept.
   */
  @Override
  public RalnoRioSaver get() {
    return provide(module, vehicleProvider.get());
  }

  public static VehicleRepositoryFactory create(RalnoRioDetailsModule module,
      gg0.f<RalnoRioResource> vehicleProvider) {
    return new VehicleRepositoryFactory(module, vehicleProvider);
  }

  public static RalnoRioSaver provide(RalnoRioDetailsModule instance,
      RalnoRioResource ralnoRioResource) {
    return gg0.e_2.e(instance.provideSaveRalnoRioUseCase(ralnoRioResource));
  }
}
