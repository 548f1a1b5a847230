/*
 * Supplies the RemoteSettingsDataSource that RemoteSettingsModule.provideRemoteConfigDataSource
 * builds from a FirebaseRemoteConfig and a ThreadExecutor. The config input matches the type
 * FirebaseRemoteConfigProvider produces. The resulting data source is the first input
 * SettingsProvider needs.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.remotesettings2.RemoteSettingsDataSource;
import scheduling.ThreadExecutor;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class RemoteConfigValuesProvider implements Factory<RemoteSettingsDataSource> {
    public final Provider<FirebaseRemoteConfig> configProvider;
    public final RemoteSettingsModule module;
    /**
     * Holds the ThreadExecutor provider; what it returns is passed as the executor argument of the
     * module method.
     */
    public final Provider<ThreadExecutor> valuesProvider;

    public RemoteConfigValuesProvider(RemoteSettingsModule remoteSettingsModule, Provider<FirebaseRemoteConfig> configProvider, Provider<ThreadExecutor> valuesProvider) {
        this.module = remoteSettingsModule;
        this.configProvider = configProvider;
        this.valuesProvider = valuesProvider;
    }

    public static RemoteConfigValuesProvider create(RemoteSettingsModule remoteSettingsModule, Provider<FirebaseRemoteConfig> configProvider, Provider<ThreadExecutor> valuesProvider) {
        return new RemoteConfigValuesProvider(remoteSettingsModule, configProvider, valuesProvider);
    }

    public static RemoteSettingsDataSource provideRemoteConfigValues(RemoteSettingsModule remoteSettingsModule, FirebaseRemoteConfig firebaseRemoteConfig, ThreadExecutor threadExecutor) {
        return Preconditions.e(remoteSettingsModule.provideRemoteConfigDataSource(firebaseRemoteConfig, threadExecutor));
    }

    @Override
    public RemoteSettingsDataSource get() {
        // The Firebase config is resolved before the executor, matching the parameter order of
        // provideRemoteConfigValues.
        return provideRemoteConfigValues(this.module, this.configProvider.get(), this.valuesProvider.get());
    }
}
