/*
 * Supplies a ReceiptUrlRepository from provideBalanceMovementReceiptUseCase, which takes the
 * IxdeNiaResource and a SchedulerProvider2. get() reads both providers and calls the static proxy,
 * whose result comes back through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.ReceiptUrlRepository;
import di.Factory;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class WalletLimitsRepositoryFactory implements Factory<ReceiptUrlRepository> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;
    /**
     * analyticsProvider supplies the SchedulerProvider2, the second module argument, not an
     * analytics type.
     */
    public final Provider<SchedulerProvider2> analyticsProvider;

    public WalletLimitsRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<SchedulerProvider2> analyticsProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WalletLimitsRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<SchedulerProvider2> analyticsProvider) {
        return new WalletLimitsRepositoryFactory(module, dataSourceProvider, analyticsProvider);
    }

    public static ReceiptUrlRepository proxyProvideBalanceMovementReceiptUseCase(IxdeNiaDataModule module, IxdeNiaResource resource, SchedulerProvider2 schedulerProvider) {
        return di.Preconditions2.checkProvidesReturn(module.provideBalanceMovementReceiptUseCase(resource, schedulerProvider));
    }

    @Override
    public ReceiptUrlRepository get() {
        // The resource is fetched before the scheduler on every call. The factory stores nothing
        // between calls, so each get() makes a new module call.
        return proxyProvideBalanceMovementReceiptUseCase(module, dataSourceProvider.get(), analyticsProvider.get());
    }
}
