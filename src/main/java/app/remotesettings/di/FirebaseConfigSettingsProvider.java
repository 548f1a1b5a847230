/*
 * Supplies the FirebaseRemoteConfigSettings built by
 * RemoteSettingsModule.provideRemoteConfigSettings. The module is the factory's only dependency,
 * so get() just delegates to the static method. The factory keeps no copy of the result, so each
 * call asks the module again.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import di.Factory;
import di.Preconditions;

public final class FirebaseConfigSettingsProvider implements Factory<FirebaseRemoteConfigSettings> {
    public final RemoteSettingsModule module;

    public FirebaseConfigSettingsProvider(RemoteSettingsModule remoteSettingsModule) {
        this.module = remoteSettingsModule;
    }

    public static FirebaseConfigSettingsProvider create(RemoteSettingsModule remoteSettingsModule) {
        return new FirebaseConfigSettingsProvider(remoteSettingsModule);
    }

    public static FirebaseRemoteConfigSettings provideFirebaseConfigSettings(RemoteSettingsModule remoteSettingsModule) {
        return Preconditions.e(remoteSettingsModule.provideRemoteConfigSettings());
    }

    @Override
    public FirebaseRemoteConfigSettings get() {
        return provideFirebaseConfigSettings(this.module);
    }
}
