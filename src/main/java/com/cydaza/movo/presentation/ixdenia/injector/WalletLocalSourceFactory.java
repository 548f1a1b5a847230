/*
 * Supplies a RechargeHistoryRepository from provideBalanceHistoryUseCase, given the
 * IxdeNiaResource and a SchedulerProvider2. get() reads both providers and hands them, with the
 * data module, to the static proxy, which returns the module's value via
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.RechargeHistoryRepository;
import di.Factory;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class WalletLocalSourceFactory implements Factory<RechargeHistoryRepository> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;
    /**
     * analyticsProvider holds the SchedulerProvider2. The inputs match those of
     * WalletLimitsRepositoryFactory, but a different module method builds the result.
     */
    public final Provider<SchedulerProvider2> analyticsProvider;

    public WalletLocalSourceFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<SchedulerProvider2> analyticsProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WalletLocalSourceFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<SchedulerProvider2> analyticsProvider) {
        return new WalletLocalSourceFactory(module, dataSourceProvider, analyticsProvider);
    }

    public static RechargeHistoryRepository proxyProvideBalanceHistoryUseCase(IxdeNiaDataModule module, IxdeNiaResource resource, SchedulerProvider2 schedulerProvider) {
        return di.Preconditions2.checkProvidesReturn(module.provideBalanceHistoryUseCase(resource, schedulerProvider));
    }

    @Override
    public RechargeHistoryRepository get() {
        // Each call re-reads both providers, resource first, and calls the module again.
        return proxyProvideBalanceHistoryUseCase(module, dataSourceProvider.get(), analyticsProvider.get());
    }
}
