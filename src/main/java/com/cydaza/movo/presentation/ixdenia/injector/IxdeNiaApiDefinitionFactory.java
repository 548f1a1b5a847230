/*
 * get() reads an Environment2 and an ApiClient from two providers and hands both, with the data
 * module, to a static proxy. The proxy calls provideIxdeNiaApiDefinition and passes its result
 * through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition;

import api.ApiClient;
import app.environment2.Environment2;
import di.Factory;
import dagger.internal.Provider;

/**
 * Builds the IxdeNiaApiDefinition in the data module from the environment and the ApiClient.
 */
public final class IxdeNiaApiDefinitionFactory implements Factory<IxdeNiaApiDefinition> {
    public final IxdeNiaDataModule module;
    /**
     * retrofitProvider supplies the Environment2 and converterProvider supplies the ApiClient,
     * which are the first and second arguments of provideIxdeNiaApiDefinition.
     */
    public final Provider<Environment2> retrofitProvider;
    public final Provider<ApiClient> converterProvider;

    public IxdeNiaApiDefinitionFactory(IxdeNiaDataModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> converterProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.converterProvider = converterProvider;
    }

    public static IxdeNiaApiDefinitionFactory create(IxdeNiaDataModule module, Provider<Environment2> retrofitProvider, Provider<ApiClient> converterProvider) {
        return new IxdeNiaApiDefinitionFactory(module, retrofitProvider, converterProvider);
    }

    public static IxdeNiaApiDefinition proxyProvideIxdeNiaApiDefinition(IxdeNiaDataModule module, Environment2 environment, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(module.provideIxdeNiaApiDefinition(environment, apiClient));
    }

    @Override
    public IxdeNiaApiDefinition get() {
        // Java evaluates the arguments left to right, so the environment is fetched before the
        // client on every call.
        return proxyProvideIxdeNiaApiDefinition(module, retrofitProvider.get(), converterProvider.get());
    }
}
