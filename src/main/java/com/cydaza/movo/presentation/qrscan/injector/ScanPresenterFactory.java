/*
 * Turns the QrScanActivity into a Navigator2 by calling
 * QRScanActivityModule.provideQrScanNavigator. ScanFlowFactory and ScanStateFactory take this
 * Navigator2 first, and ScanControllerFactory takes it as its presenter.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import com.cydaza.movo.presentation.qrscan.QrScanActivity;

import app.members.qrscan.Navigator2;

public final class ScanPresenterFactory implements di.c_2<Navigator2> {
  public final QRScanActivityModule module;

  public final dagger.internal.Provider<QrScanActivity> activityProvider;

  public ScanPresenterFactory(QRScanActivityModule module,
      dagger.internal.Provider<QrScanActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ScanPresenterFactory create(QRScanActivityModule module,
      dagger.internal.Provider<QrScanActivity> activityProvider) {
    return new ScanPresenterFactory(module, activityProvider);
  }

  public static Navigator2 providePresenter(QRScanActivityModule instance,
      QrScanActivity navigator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideQrScanNavigator(navigator));
  }

  /**
   * Reads activityProvider on every call and asks the module again; this factory caches nothing.
   */
  @Override
  public Navigator2 get() {
    return providePresenter(module, activityProvider.get());
  }
}
