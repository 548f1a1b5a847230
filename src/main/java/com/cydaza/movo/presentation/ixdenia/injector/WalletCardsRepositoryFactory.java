/*
 * Supplies a RechargePaymentRepository by passing the IxdeNiaResource from its one provider to the
 * data module's provideConfirmRechargeUseCase. The static proxy makes the call and returns the
 * result through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.RechargePaymentRepository;
import di.Factory;
import dagger.internal.Provider;

public final class WalletCardsRepositoryFactory implements Factory<RechargePaymentRepository> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;

    public WalletCardsRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static WalletCardsRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        return new WalletCardsRepositoryFactory(module, dataSourceProvider);
    }

    public static RechargePaymentRepository proxyProvideConfirmRechargeUseCase(IxdeNiaDataModule module, IxdeNiaResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideConfirmRechargeUseCase(resource));
    }

    @Override
    public RechargePaymentRepository get() {
        // The factory keeps no result, so each get() re-reads the resource provider and asks the
        // module for a new value.
        return proxyProvideConfirmRechargeUseCase(module, dataSourceProvider.get());
    }
}
