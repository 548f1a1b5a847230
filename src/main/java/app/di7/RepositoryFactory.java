/*
 * Builds the RemoteSettingsSyncUseCase, DispatcherFactory's first input, by passing a
 * UserRemoteSettingsQuery to StartupBootstrapModule.provideFetchRemoteSettingsBootstrap and
 * checking the result.
 */
package app.di7;

import app.startup3.RemoteSettingsSyncUseCase;
import app.remotesettings2.UserRemoteSettingsQuery;
import di.c_2;
import di.Preconditions2;

public abstract class RepositoryFactory implements c_2<RemoteSettingsSyncUseCase> {
  public static RemoteSettingsSyncUseCase provideRepository(StartupBootstrapModule instance,
      UserRemoteSettingsQuery query) {
    return Preconditions2.checkProvidesReturn(instance.provideFetchRemoteSettingsBootstrap(query));
  }
}
