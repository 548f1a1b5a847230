/*
 * Obtains the PlacesBootstrap for ComponentFactory from provideGooglePlacesBootstrap, which takes
 * no inputs beyond the module itself.
 */
package app.di7;

import app.bootstrap.PlacesBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class HandlerFactory implements c_2<PlacesBootstrap> {
  public static PlacesBootstrap provideHandler(ApplicationBootstrapModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideGooglePlacesBootstrap());
  }
}
