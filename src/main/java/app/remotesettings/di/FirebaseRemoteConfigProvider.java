/*
 * Supplies the FirebaseRemoteConfig that RemoteSettingsModule.provideFirebaseRemoteConfig builds
 * from a settings object and a RemoteConfigDefaults. Both inputs come through providers whose
 * types match what FirebaseConfigSettingsProvider and SettingsSourceProvider produce. The result
 * is the type RemoteConfigValuesProvider consumes.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.remotesettings2.RemoteConfigDefaults;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class FirebaseRemoteConfigProvider implements Factory<FirebaseRemoteConfig> {
    public final RemoteSettingsModule module;
    public final Provider<FirebaseRemoteConfigSettings> settingsProvider;
    /**
     * Supplies the RemoteConfigDefaults passed as the third argument to the module.
     */
    public final Provider<RemoteConfigDefaults> sourceProvider;

    public FirebaseRemoteConfigProvider(RemoteSettingsModule remoteSettingsModule, Provider<FirebaseRemoteConfigSettings> settingsProvider, Provider<RemoteConfigDefaults> sourceProvider) {
        this.module = remoteSettingsModule;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
    }

    public static FirebaseRemoteConfigProvider create(RemoteSettingsModule remoteSettingsModule, Provider<FirebaseRemoteConfigSettings> settingsProvider, Provider<RemoteConfigDefaults> sourceProvider) {
        return new FirebaseRemoteConfigProvider(remoteSettingsModule, settingsProvider, sourceProvider);
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig(RemoteSettingsModule remoteSettingsModule, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings, RemoteConfigDefaults remoteConfigDefaults) {
        return Preconditions.e(remoteSettingsModule.provideFirebaseRemoteConfig(firebaseRemoteConfigSettings, remoteConfigDefaults));
    }

    @Override
    public FirebaseRemoteConfig get() {
        // Java evaluates arguments left to right, so the settings provider runs before the
        // defaults provider; if the first throws, the second is never asked.
        return provideFirebaseRemoteConfig(this.module, this.settingsProvider.get(), this.sourceProvider.get());
    }
}
