/*
 * get() reads the IxdeNiaResource from its one provider and passes it, with the data module, to
 * the static proxy. The proxy calls provideIxdeNiaStatusUseCase and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.DismissBannerUseCase;
import di.Factory;
import dagger.internal.Provider;

/**
 * Supplies the DismissBannerUseCase, built by provideIxdeNiaStatusUseCase from the resource
 * alone.
 */
public final class WalletProfileRepositoryFactory implements Factory<DismissBannerUseCase> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;

    public WalletProfileRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static WalletProfileRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        return new WalletProfileRepositoryFactory(module, dataSourceProvider);
    }

    public static DismissBannerUseCase proxyProvideIxdeNiaStatusUseCase(IxdeNiaDataModule module, IxdeNiaResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideIxdeNiaStatusUseCase(resource));
    }

    @Override
    public DismissBannerUseCase get() {
        // Nothing is cached, so every call asks the resource provider again and gets a new value
        // from the module. A null provider or module fails here with a NullPointerException.
        return proxyProvideIxdeNiaStatusUseCase(module, dataSourceProvider.get());
    }
}
