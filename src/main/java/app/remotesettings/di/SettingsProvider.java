/*
 * Supplies the RemoteSettingsRepository that RemoteSettingsModule.provideRemoteSettings builds
 * from a RemoteSettingsDataSource and the combined ReactiveCache. Its two inputs match the outputs
 * of RemoteConfigValuesProvider and MergedSettingsProvider. The repository is the type taken by
 * ClearRemoteSettingsProvider, ConfigProvider, RemoteSettingSaverProvider and
 * RequestSettingsProvider.
 */
package app.remotesettings.di;

import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import app.cache.ReactiveCache;
import app.remotesettings2.RemoteSettingsDataSource;
import app.remotesettings2.RemoteSettingsRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SettingsProvider implements Factory<RemoteSettingsRepository> {
    public final RemoteSettingsModule module;
    /**
     * Provides the ReactiveCache, the second argument after the module.
     */
    public final Provider<ReactiveCache<String, LocalRemoteSetting>> repositoryProvider;
    /**
     * Provides the RemoteSettingsDataSource, the first argument after the module.
     */
    public final Provider<RemoteSettingsDataSource> valuesProvider;

    /**
     * Takes the data source before the cache, the reverse of the field declaration order; create
     * and get() follow the constructor.
     */
    public SettingsProvider(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsDataSource> valuesProvider, Provider<ReactiveCache<String, LocalRemoteSetting>> repositoryProvider) {
        this.module = remoteSettingsModule;
        this.valuesProvider = valuesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SettingsProvider create(RemoteSettingsModule remoteSettingsModule, Provider<RemoteSettingsDataSource> valuesProvider, Provider<ReactiveCache<String, LocalRemoteSetting>> repositoryProvider) {
        return new SettingsProvider(remoteSettingsModule, valuesProvider, repositoryProvider);
    }

    public static RemoteSettingsRepository provideSettings(RemoteSettingsModule remoteSettingsModule, RemoteSettingsDataSource remoteSettingsDataSource, ReactiveCache<String, LocalRemoteSetting> reactiveCache) {
        return Preconditions.e(remoteSettingsModule.provideRemoteSettings(remoteSettingsDataSource, reactiveCache));
    }

    @Override
    public RemoteSettingsRepository get() {
        return provideSettings(this.module, this.valuesProvider.get(), this.repositoryProvider.get());
    }
}
