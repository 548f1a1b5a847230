/*
 * Supplies the AcceptTermsOfServiceUseCase from provideSetTermsAcceptedUseCase, given the
 * IxdeNiaResource and a UserRepository. get() reads both providers, and the static proxy makes the
 * module call and returns its result via Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import app.user3.UserRepository;
import renvilin.AcceptTermsOfServiceUseCase;
import renvilin.IxdeNiaResource;
import di.Factory;
import dagger.internal.Provider;

public final class WalletTransactionsRepositoryFactory implements Factory<AcceptTermsOfServiceUseCase> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;
    /**
     * clockProvider supplies the UserRepository. These inputs match those of
     * WalletBalanceRepositoryFactory, which builds HasAcceptedTermsOfServiceUseCase from them
     * instead.
     */
    public final Provider<UserRepository> clockProvider;

    public WalletTransactionsRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<UserRepository> clockProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
    }

    public static WalletTransactionsRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<UserRepository> clockProvider) {
        return new WalletTransactionsRepositoryFactory(module, dataSourceProvider, clockProvider);
    }

    public static AcceptTermsOfServiceUseCase proxyProvideSetTermsAcceptedUseCase(IxdeNiaDataModule module, IxdeNiaResource resource, UserRepository userRepository) {
        return di.Preconditions2.checkProvidesReturn(module.provideSetTermsAcceptedUseCase(resource, userRepository));
    }

    @Override
    public AcceptTermsOfServiceUseCase get() {
        // Both providers are read anew on every call, resource first, and the use case returned is
        // not stored.
        return proxyProvideSetTermsAcceptedUseCase(module, dataSourceProvider.get(), clockProvider.get());
    }
}
