/*
 * Supplies a ReactiveCache of LocalRemoteSetting entries keyed by String, which
 * RemoteSettingsModule.provideCompositeDatasource builds by joining an in-memory cache and a
 * database cache. The two inputs match the output types of SettingsStoreProvider and
 * RemoteSettingMapProvider. The result matches the cache input of SettingsProvider.
 */
package app.remotesettings.di;

import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class MergedSettingsProvider implements Factory<ReactiveCache<String, LocalRemoteSetting>> {
    /**
     * Provider of the in-memory layer, which is passed to the module first.
     */
    public final Provider<InMemoryCache<String, LocalRemoteSetting>> firstProvider;
    public final RemoteSettingsModule module;
    /**
     * Provider of the database layer, which is passed second.
     */
    public final Provider<DatabaseCache<String, LocalRemoteSetting>> secondProvider;

    public MergedSettingsProvider(RemoteSettingsModule remoteSettingsModule, Provider<InMemoryCache<String, LocalRemoteSetting>> firstProvider, Provider<DatabaseCache<String, LocalRemoteSetting>> secondProvider) {
        this.module = remoteSettingsModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static MergedSettingsProvider create(RemoteSettingsModule remoteSettingsModule, Provider<InMemoryCache<String, LocalRemoteSetting>> firstProvider, Provider<DatabaseCache<String, LocalRemoteSetting>> secondProvider) {
        return new MergedSettingsProvider(remoteSettingsModule, firstProvider, secondProvider);
    }

    public static ReactiveCache<String, LocalRemoteSetting> provideMergedSettings(RemoteSettingsModule remoteSettingsModule, InMemoryCache<String, LocalRemoteSetting> inMemoryCache, DatabaseCache<String, LocalRemoteSetting> databaseCache) {
        return Preconditions.e(remoteSettingsModule.provideCompositeDatasource(inMemoryCache, databaseCache));
    }

    @Override
    public ReactiveCache<String, LocalRemoteSetting> get() {
        // Both layers are resolved anew on every call, in-memory first, so each get() combines
        // whatever instances those providers return at that moment.
        return provideMergedSettings(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
