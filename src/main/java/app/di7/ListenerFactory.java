/*
 * Builds the IncodeBootstrap from the build resource and a RemoteSettingsReader, passed in that
 * order to provideIncodeBootstrap. ComponentFactory takes the result as its incodeBootstrap
 * argument.
 */
package app.di7;

import app.bootstrap.IncodeBootstrap;
import app.remotesettings2.RemoteSettingsReader;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;

public abstract class ListenerFactory implements c_2<IncodeBootstrap> {
  public static IncodeBootstrap provideListener(ApplicationBootstrapModule instance,
      AppBuildResource appEnvironment, RemoteSettingsReader remoteSettingsReader) {
    return Preconditions2.checkProvidesReturn(instance.provideIncodeBootstrap(appEnvironment, remoteSettingsReader));
  }
}
