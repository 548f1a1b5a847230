/*
 * Provides providePelveTorRepository's result either through an instance or through the static
 * provide. An instance's get() asks serviceProvider for a storage each time. The dev preview
 * component calls neither path: it builds its objects through RouterFactory and DevPreviewFactory.
 */
package com.cydaza.rider.presentation.devpreview.injector;

import app.features.DevFeatureEnabledCheck;
import app.features.DevFeatureStorage;

/**
 * Maps a DevFeatureStorage to a DevFeatureEnabledCheck through providePelveTorRepository.
 */
public final class ServiceFactory implements di.c_2<DevFeatureEnabledCheck> {
  public final DevPreviewStorageModule module;

  public final dagger.internal.Provider<DevFeatureStorage> serviceProvider;

  public ServiceFactory(DevPreviewStorageModule module, dagger.internal.Provider<DevFeatureStorage> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DevFeatureEnabledCheck get() {
    // Whether successive calls see the same storage depends on serviceProvider, since nothing is
    // cached here.
    return provide(module, serviceProvider.get());
  }

  public static ServiceFactory create(DevPreviewStorageModule module,
      dagger.internal.Provider<DevFeatureStorage> serviceProvider) {
    return new ServiceFactory(module, serviceProvider);
  }

  public static DevFeatureEnabledCheck provide(DevPreviewStorageModule instance,
      DevFeatureStorage service) {
    return di.Preconditions2.checkProvidesReturn(instance.providePelveTorRepository(service));
  }
}
