package com.cydaza.rider.presentation.devpreview.injector;

import app.features.DevFeatureStatesProvider;
import app.features.DevFeatureWriter;

import pelvetor.PelveTorPresenter;

public final class DevPreviewPresenterFactory implements gg0.c_2<PelveTorPresenter> {
  @Override
  public PelveTorPresenter get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  /**
   * Argument order follows provideDevPreviewPresenter: the states provider first, then the writer.
   * No result is kept.
   */
  public static PelveTorPresenter create(DevPreviewModule module,
      DevFeatureStatesProvider devFeatureStatesProvider, DevFeatureWriter devFeatureWriter) {
    return gg0.e_2.e(module.provideDevPreviewPresenter(devFeatureStatesProvider, devFeatureWriter));
  }
}
