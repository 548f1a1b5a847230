/*
 * Supplies a RemoteSettingSaver by passing a RemoteSettingsRepository to
 * RemoteSettingsModule.provideRemoteSettingsWrapper. get() asks its provider for the repository on
 * each call and delegates to the static provideRemoteSettingSaver. There is no static create
 * method, so instances are made through the constructor.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsRepository;

public final class RemoteSettingSaverProvider implements Factory<RemoteSettingSaver> {
    private final RemoteSettingsModule module;
    private final Provider<RemoteSettingsRepository> repositoryProvider;

    public RemoteSettingSaverProvider(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsRepository> repositoryProvider) {
        this.module = remoteSettingsModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static RemoteSettingSaver provideRemoteSettingSaver(RemoteSettingsModule remoteSettingsModule, RemoteSettingsRepository remoteSettingsRepository) {
        return Preconditions.e(remoteSettingsModule.provideRemoteSettingsWrapper(remoteSettingsRepository));
    }

    @Override
    public RemoteSettingSaver get() {
        return provideRemoteSettingSaver(this.module, this.repositoryProvider.get());
    }
}
