/*
 * Supplies an RHStateApiDefinition built by StateModule.provideStateApiDefinition from an
 * Environment2 and an ApiClient. get() resolves both from their providers and forwards them with
 * the module to the static provideRHStateApi, which callers holding resolved values can also use
 * directly.
 */
package com.cydaza.rider.presentation.states.injector;

import app.environment2.Environment2;
import api.ApiClient;
import com.cydaza.rider.data.state.RHStateApiDefinition;

/**
 * Provider for {@link RHStateApiDefinition}.
 */
public final class RHStateApiDefinitionFactory implements di.c_2<RHStateApiDefinition> {
    public final StateModule module;
    /**
     * firstProvider yields the Environment2 and secondProvider the ApiClient; this order matches
     * the parameters of provideStateApiDefinition.
     */
    public final dagger.internal.Provider<Environment2> firstProvider;
    public final dagger.internal.Provider<ApiClient> secondProvider;

    public RHStateApiDefinitionFactory(StateModule module, dagger.internal.Provider<Environment2> firstProvider, dagger.internal.Provider<ApiClient> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RHStateApiDefinitionFactory create(StateModule module, dagger.internal.Provider<Environment2> firstProvider, dagger.internal.Provider<ApiClient> secondProvider) {
        return new RHStateApiDefinitionFactory(module, firstProvider, secondProvider);
    }

    public static RHStateApiDefinition provideRHStateApi(StateModule module, Environment2 environment, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(module.provideStateApiDefinition(environment, apiClient));
    }

    @Override
    public RHStateApiDefinition get() {
        // The environment is resolved before the API client, following Java's left-to-right
        // argument evaluation.
        return provideRHStateApi(module, firstProvider.get(), secondProvider.get());
    }
}
