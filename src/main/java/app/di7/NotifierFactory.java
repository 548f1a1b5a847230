/*
 * Builds the ObservabilityBootstrap from the remote settings repository, an Environment2 and an
 * AppInfo, passed in that order to provideObservabilityBootstrap. The result fills
 * ComponentFactory's observabilityBootstrap argument.
 */
package app.di7;

import app.bootstrap.ObservabilityBootstrap;
import app.environment2.Environment2;
import app.remotesettings2.RemoteSettingsRepository;
import app.tracking.AppInfo;
import di.c_2;
import di.Preconditions2;

public abstract class NotifierFactory implements c_2<ObservabilityBootstrap> {
  public static ObservabilityBootstrap provideNotifier(ApplicationBootstrapModule instance,
      RemoteSettingsRepository remoteSettingsRepository, Environment2 environment,
      AppInfo appInfo) {
    return Preconditions2.checkProvidesReturn(instance.provideObservabilityBootstrap(remoteSettingsRepository, environment, appInfo));
  }
}
