/*
 * Turns a states provider and a writer into a PelveTorPresenter through
 * DevPreviewModule.provideDevPreviewPresenter, only by the static create. The instance method
 * get() always throws UnsupportedOperationException.
 */
package com.cydaza.rider.presentation.devpreview.injector;

import app.features.DevFeatureStatesProvider;
import app.features.DevFeatureWriter;

import pelvetor.PelveTorPresenter;

public final class DevPreviewPresenterFactory implements di.c_2<PelveTorPresenter> {
  @Override
  public PelveTorPresenter get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  public static PelveTorPresenter create(DevPreviewModule module,
      DevFeatureStatesProvider devFeatureStatesProvider, DevFeatureWriter devFeatureWriter) {
    return di.Preconditions2.checkProvidesReturn(module.provideDevPreviewPresenter(devFeatureStatesProvider, devFeatureWriter));
  }
}
