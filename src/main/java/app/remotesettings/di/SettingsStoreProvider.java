/*
 * Supplies the InMemoryCache of LocalRemoteSetting entries keyed by String, which
 * RemoteSettingsModule.provideMemoryDatasource builds from a Clock. The cache is the first layer
 * MergedSettingsProvider combines with the database cache.
 */
package app.remotesettings.di;

import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import time.Clock;
import app.cache2.InMemoryCache;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SettingsStoreProvider implements Factory<InMemoryCache<String, LocalRemoteSetting>> {
    public final RemoteSettingsModule module;
    /**
     * Provides the Clock handed to the module on each get().
     */
    public final Provider<Clock> sourceProvider;

    public SettingsStoreProvider(RemoteSettingsModule remoteSettingsModule, Provider<Clock> sourceProvider) {
        this.module = remoteSettingsModule;
        this.sourceProvider = sourceProvider;
    }

    public static SettingsStoreProvider create(RemoteSettingsModule remoteSettingsModule, Provider<Clock> sourceProvider) {
        return new SettingsStoreProvider(remoteSettingsModule, sourceProvider);
    }

    public static InMemoryCache<String, LocalRemoteSetting> provideSettingsStore(RemoteSettingsModule remoteSettingsModule, Clock clock) {
        return Preconditions.e(remoteSettingsModule.provideMemoryDatasource(clock));
    }

    @Override
    public InMemoryCache<String, LocalRemoteSetting> get() {
        // The clock is resolved per call, so each new cache gets whatever Clock the provider
        // returns at that time.
        return provideSettingsStore(this.module, this.sourceProvider.get());
    }
}
