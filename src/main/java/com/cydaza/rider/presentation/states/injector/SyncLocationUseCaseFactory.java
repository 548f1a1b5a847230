/*
 * Derives a SyncLocationUseCase from the ShareLocationRepository via
 * ShareLocationModule.provideShareLocationPolicy. It is one of three ShareLocationModule factories
 * that take that repository type, alongside JourneyStatusRepositoryFactory and
 * ShareLocationUseCaseFactory.
 */
package com.cydaza.rider.presentation.states.injector;

import app.domain.geo.ShareLocationRepository;
import app.domain.geo.SyncLocationUseCase;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class SyncLocationUseCaseFactory
implements c_2<SyncLocationUseCase> {
    public final ShareLocationModule shareLocationModule;
    public final Provider<ShareLocationRepository> repositoryProvider;

    public SyncLocationUseCaseFactory(ShareLocationModule shareLocationModule, Provider<ShareLocationRepository> repositoryProvider) {
        this.shareLocationModule = shareLocationModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static SyncLocationUseCaseFactory create(ShareLocationModule shareLocationModule, Provider<ShareLocationRepository> repositoryProvider) {
        return new SyncLocationUseCaseFactory(shareLocationModule, repositoryProvider);
    }

    public static SyncLocationUseCase provide(ShareLocationModule shareLocationModule, ShareLocationRepository shareLocationRepository) {
        // Callers with a repository in hand can use this directly instead of going through
        // repositoryProvider.
        return Preconditions2.checkProvidesReturn(shareLocationModule.provideShareLocationPolicy(shareLocationRepository));
    }

    @Override
    public SyncLocationUseCase get() {
        // The repository is resolved, then the module called, on every invocation.
        return SyncLocationUseCaseFactory.provide(this.shareLocationModule, this.repositoryProvider.get());
    }
}
