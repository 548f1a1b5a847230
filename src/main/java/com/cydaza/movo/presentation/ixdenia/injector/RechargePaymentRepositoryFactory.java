/*
 * Produces a RechargePaymentRepository on each get() by taking an IxdeNiaResource from the
 * provider and passing it to the module's provideConfirmRechargeUseCase. Nothing is cached, so
 * every get() makes a new provider request and a new module call.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import renvilin.IxdeNiaResource;
import renvilin.RechargePaymentRepository;
import di.Factory;
import dagger.internal.Provider;

/**
 * Supplies the RechargePaymentRepository from the resource. The recharge confirmation ViewModel
 * factory consumes this type.
 */
public final class RechargePaymentRepositoryFactory implements Factory<RechargePaymentRepository> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;

    public RechargePaymentRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RechargePaymentRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider) {
        return new RechargePaymentRepositoryFactory(module, dataSourceProvider);
    }

    /**
     * The module's result passes through di.Preconditions2.checkProvidesReturn before it is
     * returned; get() and any direct caller share this path.
     */
    public static RechargePaymentRepository proxyProvideConfirmRechargeUseCase(IxdeNiaDataModule module, IxdeNiaResource resource) {
        return di.Preconditions2.checkProvidesReturn(module.provideConfirmRechargeUseCase(resource));
    }

    @Override
    public RechargePaymentRepository get() {
        return proxyProvideConfirmRechargeUseCase(module, dataSourceProvider.get());
    }
}
