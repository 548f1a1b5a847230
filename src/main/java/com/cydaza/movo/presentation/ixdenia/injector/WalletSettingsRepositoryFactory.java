/*
 * Supplies a BannerCountUseCase by passing the IxdeNiaResource to the data module's
 * provideBannerUseCase. get() reads the provider, and the static proxy makes the call and returns
 * its result through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.BannerCountUseCase;
import di.Factory;
import dagger.internal.Provider;

public final class WalletSettingsRepositoryFactory implements Factory<BannerCountUseCase> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;

    public WalletSettingsRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static WalletSettingsRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        return new WalletSettingsRepositoryFactory(module, dataSourceProvider);
    }

    public static BannerCountUseCase proxyProvideBannerUseCase(IxdeNiaDataModule module, IxdeNiaResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideBannerUseCase(resource));
    }

    @Override
    public BannerCountUseCase get() {
        // The factory holds no result, so each call re-reads the resource and makes a fresh module
        // call.
        return proxyProvideBannerUseCase(module, dataSourceProvider.get());
    }
}
