/*
 * Supplies the HasAcceptedTermsOfServiceUseCase from provideAreTermsAcceptedUseCase, which takes
 * the IxdeNiaResource and a UserRepository. get() reads both providers and calls the static proxy,
 * which returns the module's value after it passes through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import app.user3.UserRepository;
import renvilin.IxdeNiaResource;
import renvilin.HasAcceptedTermsOfServiceUseCase;
import di.Factory;
import dagger.internal.Provider;

public final class WalletBalanceRepositoryFactory implements Factory<HasAcceptedTermsOfServiceUseCase> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaResource> dataSourceProvider;
    /**
     * clockProvider supplies the UserRepository, the second module argument, while
     * dataSourceProvider supplies the resource.
     */
    public final Provider<UserRepository> clockProvider;

    public WalletBalanceRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<UserRepository> clockProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
    }

    public static WalletBalanceRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaResource> dataSourceProvider, Provider<UserRepository> clockProvider) {
        return new WalletBalanceRepositoryFactory(module, dataSourceProvider, clockProvider);
    }

    public static HasAcceptedTermsOfServiceUseCase proxyProvideAreTermsAcceptedUseCase(IxdeNiaDataModule module, IxdeNiaResource resource, UserRepository userRepository) {
        return di.Preconditions2.checkProvidesReturn(module.provideAreTermsAcceptedUseCase(resource, userRepository));
    }

    @Override
    public HasAcceptedTermsOfServiceUseCase get() {
        // Each call reads both providers again, resource first, and makes a fresh module call;
        // nothing is stored on the factory.
        return proxyProvideAreTermsAcceptedUseCase(module, dataSourceProvider.get(), clockProvider.get());
    }
}
