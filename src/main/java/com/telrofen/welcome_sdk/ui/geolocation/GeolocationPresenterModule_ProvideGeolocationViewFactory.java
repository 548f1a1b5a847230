/*
 * Supplies the GeolocationContract.View held by a GeolocationPresenterModule. get() delegates to
 * the static provideGeolocationView with the stored module, so instance and static callers take
 * the same path into the module.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import di.c_2;
import di.Preconditions2;

public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements c_2 {
  private final GeolocationPresenterModule module;

  public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public GeolocationContract.View get() {
    // Nothing is cached here; each call goes back to the module and returns whatever it gives at
    // that moment.
    return provideGeolocationView(module);
  }

  public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule module) {
    return new GeolocationPresenterModule_ProvideGeolocationViewFactory(module);
  }

  public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule instance) {
    // The module's result passes through Preconditions2.checkProvidesReturn before being handed to callers.
    return Preconditions2.checkProvidesReturn(instance.provideGeolocationView());
  }
}
