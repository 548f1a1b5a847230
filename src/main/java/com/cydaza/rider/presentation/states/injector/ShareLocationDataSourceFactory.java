/*
 * Builds the ShareLocationDataSource on top of a SharedPreferencesCache via
 * ShareLocationModule.provideShareLocationDataSource. Unlike the other ShareLocationModule
 * factories here, its input is a preferences cache rather than the ShareLocationRepository.
 */
package com.cydaza.rider.presentation.states.injector;

import app.domain.geo.ShareLocationDataSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import rider.prefs.SharedPreferencesCache;

public final class ShareLocationDataSourceFactory
implements c_2<ShareLocationDataSource> {
    public final ShareLocationModule shareLocationModule;
    /**
     * Supplies the SharedPreferencesCache that backs the data source.
     */
    public final Provider<SharedPreferencesCache> preferencesProvider;

    public ShareLocationDataSourceFactory(ShareLocationModule shareLocationModule, Provider<SharedPreferencesCache> preferencesProvider) {
        this.shareLocationModule = shareLocationModule;
        this.preferencesProvider = preferencesProvider;
    }

    public static ShareLocationDataSourceFactory create(ShareLocationModule shareLocationModule, Provider<SharedPreferencesCache> preferencesProvider) {
        return new ShareLocationDataSourceFactory(shareLocationModule, preferencesProvider);
    }

    public static ShareLocationDataSource provide(ShareLocationModule shareLocationModule, SharedPreferencesCache sharedPreferencesCache) {
        // Callers holding a preferences cache can use this method directly, skipping the provider.
        return Preconditions2.checkProvidesReturn(shareLocationModule.provideShareLocationDataSource(sharedPreferencesCache));
    }

    @Override
    public ShareLocationDataSource get() {
        // The preferences cache is resolved anew on each get(), then passed to the module.
        return ShareLocationDataSourceFactory.provide(this.shareLocationModule, this.preferencesProvider.get());
    }
}
