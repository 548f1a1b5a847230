/*
 * Supplies a RechargeOptionsUseCase by passing the IxdeNiaResource to
 * provideRechargeOptionsUseCase. get() reads the provider, and the static proxy makes the module
 * call and returns its result through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.RechargeOptionsUseCase;
import di.Factory;
import dagger.internal.Provider;

public final class WalletHistoryRepositoryFactory implements Factory<RechargeOptionsUseCase> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;

    public WalletHistoryRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static WalletHistoryRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        return new WalletHistoryRepositoryFactory(module, dataSourceProvider);
    }

    public static RechargeOptionsUseCase proxyProvideRechargeOptionsUseCase(IxdeNiaDataModule module, IxdeNiaResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideRechargeOptionsUseCase(resource));
    }

    @Override
    public RechargeOptionsUseCase get() {
        // Its output type is the first input of IxdeNiaSecondaryViewModelFactory, and each call
        // here re-reads the resource and calls the module again.
        return proxyProvideRechargeOptionsUseCase(module, dataSourceProvider.get());
    }
}
