/*
 * get() takes the IxdeNiaApiDefinition from its single provider and passes it, with the data
 * module, to a static proxy. The proxy calls provideIxdeNiaApi and returns that result via
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition;

import renvilin.RenviLinApi;
import di.Factory;
import dagger.internal.Provider;

/**
 * Turns the API definition into the RenviLinApi through the data module. Its only input has the
 * type IxdeNiaApiDefinitionFactory produces.
 */
public final class IxdeNiaRepositoryFactory implements Factory<RenviLinApi> {
    public final IxdeNiaDataModule module;
    public final Provider<IxdeNiaApiDefinition> apiDefinitionProvider;

    public IxdeNiaRepositoryFactory(IxdeNiaDataModule module, Provider<IxdeNiaApiDefinition> apiDefinitionProvider) {
        this.module = module;
        this.apiDefinitionProvider = apiDefinitionProvider;
    }

    public static IxdeNiaRepositoryFactory create(IxdeNiaDataModule module, Provider<IxdeNiaApiDefinition> apiDefinitionProvider) {
        return new IxdeNiaRepositoryFactory(module, apiDefinitionProvider);
    }

    public static RenviLinApi proxyProvideIxdeNiaApi(IxdeNiaDataModule module, IxdeNiaApiDefinition apiDefinition) {
        return di.Preconditions2.checkProvidesReturn(module.provideIxdeNiaApi(apiDefinition));
    }

    @Override
    public RenviLinApi get() {
        // No RenviLinApi is cached: every call re-reads the definition provider and calls the
        // module again, and a null module or provider fails here with a NullPointerException.
        return proxyProvideIxdeNiaApi(module, apiDefinitionProvider.get());
    }
}
