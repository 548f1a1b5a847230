/*
 * Builds the DevFeatureStatesProvider from a storage and a scheduler provider through
 * provideGetAllPelveTorUseCase, only by the static provide. The instance method get() throws
 * UnsupportedOperationException.
 */
package com.cydaza.rider.presentation.devpreview.injector;

import app.features.DevFeatureStatesProvider;
import app.features.DevFeatureStorage;

import scheduling.SchedulerProvider2;

public final class RouterFactory implements di.c_2<DevFeatureStatesProvider> {
  @Override
  public DevFeatureStatesProvider get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  public static DevFeatureStatesProvider provide(DevPreviewStorageModule instance,
      DevFeatureStorage service, SchedulerProvider2 threadScheduler) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetAllPelveTorUseCase(service, threadScheduler));
  }
}
