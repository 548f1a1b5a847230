/*
 * Combines a JourneyLocationApi and a ShareLocationDataSource into a ShareLocationRepository via
 * ShareLocationModule.provideShareLocationRepository. It keeps the create, provide and get shape
 * of the other factories in this package, but it implements c_2 and passes its result through
 * Preconditions2.checkProvidesReturn instead of dagger's Preconditions.
 */
package com.cydaza.rider.presentation.states.injector;

import app.domain.geo.JourneyLocationApi;
import app.domain.geo.ShareLocationDataSource;
import app.domain.geo.ShareLocationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ShareLocationRepositoryFactory
implements c_2<ShareLocationRepository> {
    public final ShareLocationModule shareLocationModule;
    /**
     * Supplies the first module argument; its JourneyLocationApi type matches what
     * ShareLocationModelFactory produces.
     */
    public final Provider<JourneyLocationApi> apiProvider;
    /**
     * Supplies the second module argument and is resolved after apiProvider on every get().
     */
    public final Provider<ShareLocationDataSource> dataSourceProvider;

    public ShareLocationRepositoryFactory(ShareLocationModule shareLocationModule, Provider<JourneyLocationApi> apiProvider, Provider<ShareLocationDataSource> dataSourceProvider) {
        this.shareLocationModule = shareLocationModule;
        this.apiProvider = apiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ShareLocationRepositoryFactory create(ShareLocationModule shareLocationModule, Provider<JourneyLocationApi> apiProvider, Provider<ShareLocationDataSource> dataSourceProvider) {
        return new ShareLocationRepositoryFactory(shareLocationModule, apiProvider, dataSourceProvider);
    }

    public static ShareLocationRepository provide(ShareLocationModule shareLocationModule, JourneyLocationApi journeyLocationApi, ShareLocationDataSource shareLocationDataSource) {
        // The return value passes through Preconditions2.checkProvidesReturn before it reaches the
        // caller, so that method, not dagger's checkNotNullFromProvides, decides how a null result
        // is handled.
        return Preconditions2.checkProvidesReturn(shareLocationModule.provideShareLocationRepository(journeyLocationApi, shareLocationDataSource));
    }

    @Override
    public ShareLocationRepository get() {
        return ShareLocationRepositoryFactory.provide(this.shareLocationModule, this.apiProvider.get(), this.dataSourceProvider.get());
    }
}
