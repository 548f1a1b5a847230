/*
 * Supplies a RemoteSettingsReader by passing a RemoteSettingsRepository to
 * RemoteSettingsModule.provideRemoteSettingsSource. get() asks its provider for the repository
 * each time and delegates to the static provideConfig, so the factory path and the static path
 * build the object the same way.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import app.remotesettings2.RemoteSettingsReader;
import app.remotesettings2.RemoteSettingsRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class ConfigProvider implements Factory<RemoteSettingsReader> {
    public final RemoteSettingsModule module;
    public final Provider<RemoteSettingsRepository> settingsProvider;

    public ConfigProvider(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsRepository> settingsProvider) {
        this.module = remoteSettingsModule;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This static entry point only stores the two arguments; neither is touched until get() runs.
     */
    public static ConfigProvider create(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsRepository> settingsProvider) {
        return new ConfigProvider(remoteSettingsModule, settingsProvider);
    }

    public static RemoteSettingsReader provideConfig(RemoteSettingsModule remoteSettingsModule, RemoteSettingsRepository remoteSettingsRepository) {
        return Preconditions.e(remoteSettingsModule.provideRemoteSettingsSource(remoteSettingsRepository));
    }

    @Override
    public RemoteSettingsReader get() {
        return provideConfig(this.module, this.settingsProvider.get());
    }
}
