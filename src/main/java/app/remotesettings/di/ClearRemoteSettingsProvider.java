/*
 * Supplies a ClearRemoteSettings to the injection graph by handing a RemoteSettingsRepository to
 * RemoteSettingsModule.provideRemoteSettingsAdapter. get() asks its provider for a repository on
 * every call and passes it, with the stored module, to the static provideClearRemoteSettings. That
 * static method can also be called directly when a repository is already at hand.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import app.remotesettings2.ClearRemoteSettings;
import app.remotesettings2.RemoteSettingsRepository;

public final class ClearRemoteSettingsProvider implements Factory<ClearRemoteSettings> {
    private final RemoteSettingsModule module;
    private final Provider<RemoteSettingsRepository> repositoryProvider;

    public ClearRemoteSettingsProvider(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsRepository> repositoryProvider) {
        this.module = remoteSettingsModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static ClearRemoteSettings provideClearRemoteSettings(RemoteSettingsModule remoteSettingsModule, RemoteSettingsRepository remoteSettingsRepository) {
        return Preconditions.e(remoteSettingsModule.provideRemoteSettingsAdapter(remoteSettingsRepository));
    }

    @Override
    public ClearRemoteSettings get() {
        return provideClearRemoteSettings(this.module, this.repositoryProvider.get());
    }
}
