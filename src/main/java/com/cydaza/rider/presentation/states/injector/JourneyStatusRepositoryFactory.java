/*
 * Derives a JourneyStatusRepository from the ShareLocationRepository through
 * ShareLocationModule.provideShareLocationStatus. The same ShareLocationRepository type also feeds
 * SyncLocationUseCaseFactory and ShareLocationUseCaseFactory.
 */
package com.cydaza.rider.presentation.states.injector;

import app.domain.geo.JourneyStatusRepository;
import app.domain.geo.ShareLocationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyStatusRepositoryFactory
implements c_2<JourneyStatusRepository> {
    public final ShareLocationModule shareLocationModule;
    /**
     * Supplies the ShareLocationRepository that is handed to the module.
     */
    public final Provider<ShareLocationRepository> repositoryProvider;

    public JourneyStatusRepositoryFactory(ShareLocationModule shareLocationModule, Provider<ShareLocationRepository> repositoryProvider) {
        this.shareLocationModule = shareLocationModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static JourneyStatusRepositoryFactory create(ShareLocationModule shareLocationModule, Provider<ShareLocationRepository> repositoryProvider) {
        return new JourneyStatusRepositoryFactory(shareLocationModule, repositoryProvider);
    }

    public static JourneyStatusRepository provide(ShareLocationModule shareLocationModule, ShareLocationRepository shareLocationRepository) {
        return Preconditions2.checkProvidesReturn(shareLocationModule.provideShareLocationStatus(shareLocationRepository));
    }

    @Override
    public JourneyStatusRepository get() {
        // Fetches the repository first, then calls the module. A null repositoryProvider from the
        // constructor fails here with a NullPointerException.
        return JourneyStatusRepositoryFactory.provide(this.shareLocationModule, this.repositoryProvider.get());
    }
}
