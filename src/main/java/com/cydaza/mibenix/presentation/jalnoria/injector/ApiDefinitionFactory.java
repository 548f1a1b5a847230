/*
 * Supplies the MibeNixJalnoRiaApiDefinition at the bottom of the API chain: get() reads an
 * Environment2 and an ApiClient from its two providers and passes them with the module to the
 * static provide, whose result from module.provideJalnoRiaDefinition goes through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition;

import api.ApiClient;

import app.environment2.Environment2;

public final class ApiDefinitionFactory implements di.c_2<MibeNixJalnoRiaApiDefinition> {
    public final MibeNixJalnoRiaModule module;

    /**
     * Supplies the Environment2, not a client; the component backs it with
     * userComponent.getEnvironment().
     */
    public final dagger.internal.Provider<Environment2> clientProvider;

    /**
     * Supplies the ApiClient, not a config; the component backs it with
     * userComponent.getApiClient().
     */
    public final dagger.internal.Provider<ApiClient> configProvider;

    public ApiDefinitionFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClient> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ApiDefinitionFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClient> configProvider) {
        return new ApiDefinitionFactory(module, clientProvider, configProvider);
    }

    /**
     * Arguments go to module.provideJalnoRiaDefinition in this order, Environment2 first.
     */
    public static MibeNixJalnoRiaApiDefinition provide(MibeNixJalnoRiaModule module, Environment2 client, ApiClient config) {
        return di.Preconditions2.checkProvidesReturn(module.provideJalnoRiaDefinition(client, config));
    }

    @Override
    public MibeNixJalnoRiaApiDefinition get() {
        // Nothing is stored between calls, so every get() reads both providers and calls the
        // module again.
        return provide(module, clientProvider.get(), configProvider.get());
    }
}
