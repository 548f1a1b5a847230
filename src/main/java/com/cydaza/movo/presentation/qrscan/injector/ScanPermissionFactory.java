/*
 * Has QRScanActivityModule.providePermissionRequester build a PermissionRequester2 from an
 * AnalyticsTracker, a PermissionRequester and the QrScanActivity. The abstract class keeps no
 * state, so its one static method is the entry point.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import analytics2.AnalyticsTracker;

import com.cydaza.movo.presentation.qrscan.QrScanActivity;

public abstract class ScanPermissionFactory implements di.c_2<com.cydaza.rider.permission.PermissionRequester2> {
  public static com.cydaza.rider.permission.PermissionRequester2 provideScanPermission(
      QRScanActivityModule instance, AnalyticsTracker session,
      com.cydaza.rider.permission.PermissionRequester config, QrScanActivity view) {
    return di.Preconditions2.checkProvidesReturn(instance.providePermissionRequester(session, config, view));
  }
}
