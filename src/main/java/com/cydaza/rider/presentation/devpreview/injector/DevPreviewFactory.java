package com.cydaza.rider.presentation.devpreview.injector;

import app.features.DevFeatureStorage;
import app.features.DevFeatureWriter;

public final class DevPreviewFactory implements di.c_2<DevFeatureWriter> {
  @Override
  public DevFeatureWriter get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  /**
   * Turns the given storage into a writer through provideSetPelveTorUseCase. It runs once per
   * presenter.
   */
  public static DevFeatureWriter provide(DevPreviewStorageModule instance,
      DevFeatureStorage service) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSetPelveTorUseCase(service));
  }
}
