package app.di7;

import app.bootstrap.AlvotiaBootstrap;
import app.remotesettings2.RemoteSettingsRepository;
import di.c_2;
import di.Preconditions2;

public abstract class MapperFactory implements c_2<AlvotiaBootstrap> {
  /**
   * The AlvotiaBootstrap depends only on the RemoteSettingsRepository handed to the module.
   */
  public static AlvotiaBootstrap provideMapper(ApplicationBootstrapModule instance,
      RemoteSettingsRepository remoteSettingsRepository) {
    return Preconditions2.checkProvidesReturn(instance.provideAlvotiaBootstrap(remoteSettingsRepository));
  }
}
