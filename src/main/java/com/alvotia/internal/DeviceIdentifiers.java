/*
 * Declares getters for five string identifiers: install, session, device, tenant and app.
 */
package com.alvotia.internal;

public interface DeviceIdentifiers {
  String getInstallId();

  String getSessionId();

  String getDeviceId();

  String getTenantId();

  String getAppId();
}
