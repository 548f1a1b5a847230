/*
 * Supplies the RemoteConfigDefaults from RemoteSettingsModule.provideRemoteConfigDefaults and
 * needs no other dependency. FirebaseRemoteConfigProvider combines this type with the config
 * settings. get() just delegates to the static provideSettingsSource and keeps no copy of the
 * result.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import app.remotesettings2.RemoteConfigDefaults;

import di.Factory;
import di.Preconditions;

public final class SettingsSourceProvider implements Factory<RemoteConfigDefaults> {
    public final RemoteSettingsModule module;

    public SettingsSourceProvider(RemoteSettingsModule remoteSettingsModule) {
        this.module = remoteSettingsModule;
    }

    public static SettingsSourceProvider create(RemoteSettingsModule remoteSettingsModule) {
        return new SettingsSourceProvider(remoteSettingsModule);
    }

    public static RemoteConfigDefaults provideSettingsSource(RemoteSettingsModule remoteSettingsModule) {
        return Preconditions.e(remoteSettingsModule.provideRemoteConfigDefaults());
    }

    @Override
    public RemoteConfigDefaults get() {
        return provideSettingsSource(this.module);
    }
}
