/*
 * Forwards a Navigator2, a PermissionRequester2 and an AnalyticsTracker to
 * QRScanActivityModule.providePermissionPresenter and returns the PermissionPresenter after
 * di.Preconditions2.checkProvidesReturn. The class is abstract and keeps no state, so
 * provideScanController is called statically.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import analytics2.AnalyticsTracker;

import app.members.qrscan.Navigator2;
import app.members.qrscan.PermissionPresenter;

public abstract class ScanControllerFactory implements di.c_2<PermissionPresenter> {
  /**
   * The Navigator2 arrives as presenter. The three dependencies must keep providePermissionPresenter's
   * order.
   */
  public static PermissionPresenter provideScanController(QRScanActivityModule instance,
      Navigator2 presenter,
      com.cydaza.rider.permission.PermissionRequester2 permissionRequester,
      AnalyticsTracker analyticsTracker) {
    return di.Preconditions2.checkProvidesReturn(instance.providePermissionPresenter(presenter, permissionRequester, analyticsTracker));
  }
}
