/*
 * Supplies the DatabaseCache of LocalRemoteSetting entries keyed by String, built by
 * RemoteSettingsModule.provideLocalCache from a Clock, a SharedDatabaseHelper and a
 * CacheItemGsonAdapter. The adapter input matches what LocalSettingsRepositoryProvider produces.
 * The cache is the second layer that MergedSettingsProvider combines.
 */
package app.remotesettings.di;

import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import time.Clock;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class RemoteSettingMapProvider implements Factory<DatabaseCache<String, LocalRemoteSetting>> {
    /**
     * Provides the SharedDatabaseHelper, the second argument to provideLocalCache after the
     * module.
     */
    public final Provider<SharedDatabaseHelper> configProvider;
    public final RemoteSettingsModule module;
    /**
     * Provides the CacheItemGsonAdapter, the last argument to provideLocalCache.
     */
    public final Provider<CacheItemGsonAdapter<String, LocalRemoteSetting>> repositoryProvider;
    /**
     * Provides the Clock, the first argument after the module.
     */
    public final Provider<Clock> settingsProvider;

    /**
     * Parameters run clock, helper, adapter, which is not the order the fields are declared in;
     * create and get() both follow this parameter order, so keep them in step when adding a
     * dependency.
     */
    public RemoteSettingMapProvider(RemoteSettingsModule remoteSettingsModule, Provider<Clock> settingsProvider, Provider<SharedDatabaseHelper> configProvider, Provider<CacheItemGsonAdapter<String, LocalRemoteSetting>> repositoryProvider) {
        this.module = remoteSettingsModule;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RemoteSettingMapProvider create(RemoteSettingsModule remoteSettingsModule, Provider<Clock> settingsProvider, Provider<SharedDatabaseHelper> configProvider, Provider<CacheItemGsonAdapter<String, LocalRemoteSetting>> repositoryProvider) {
        return new RemoteSettingMapProvider(remoteSettingsModule, settingsProvider, configProvider, repositoryProvider);
    }

    public static DatabaseCache<String, LocalRemoteSetting> provideRemoteSettingMap(RemoteSettingsModule remoteSettingsModule, Clock clock, SharedDatabaseHelper sharedDatabaseHelper, CacheItemGsonAdapter<String, LocalRemoteSetting> cacheItemGsonAdapter) {
        return Preconditions.e(remoteSettingsModule.provideLocalCache(clock, sharedDatabaseHelper, cacheItemGsonAdapter));
    }

    @Override
    public DatabaseCache<String, LocalRemoteSetting> get() {
        // Each call resolves all three providers anew, clock first.
        return provideRemoteSettingMap(this.module, this.settingsProvider.get(), this.configProvider.get(), this.repositoryProvider.get());
    }
}
