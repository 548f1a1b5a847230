/*
 * Builds the AdmobBootstrap from an AdsInitializer and a RemoteSettingsReader, passed in that
 * order to provideAdmobBootstrap. ComponentFactory takes the result as admobBootstrap.
 */
package app.di7;

import app.bootstrap.AdmobBootstrap;
import app.remotesettings2.RemoteSettingsReader;
import app.resource.ids.AdsInitializer;
import di.c_2;
import di.Preconditions2;

public abstract class StoreFactory implements c_2<AdmobBootstrap> {
  public static AdmobBootstrap provideStore(ApplicationBootstrapModule instance,
      AdsInitializer adsInitializer, RemoteSettingsReader remoteSettingsReader) {
    return Preconditions2.checkProvidesReturn(instance.provideAdmobBootstrap(adsInitializer, remoteSettingsReader));
  }
}
