package com.cydaza.rider.presentation.states.injector;

import app.environment2.Environment2;
import api.ApiClient;
import com.cydaza.rider.data.state.RHStateApiDefinition;

/**
 * Provider for {@link RHStateApiDefinition}.
 */
public final class RHStateApiDefinitionFactory implements gg0.c_2<RHStateApiDefinition> {
    public final RideModule module;
    public final gg0.f<Environment2> firstProvider;
    public final gg0.f<ApiClient> secondProvider;

    public RHStateApiDefinitionFactory(RideModule module, gg0.f<Environment2> firstProvider, gg0.f<ApiClient> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RHStateApiDefinitionFactory create(RideModule module, gg0.f<Environment2> firstProvider, gg0.f<ApiClient> secondProvider) {
        return new RHStateApiDefinitionFactory(module, firstProvider, secondProvider);
    }

    /**
     * Argument order follows provideStateApiDefinition: environment first, then the API client,
     * both already resolved.
     */
    public static RHStateApiDefinition provideRHStateApi(RideModule module, Environment2 environment, ApiClient apiClient) {
        return gg0.e_2.e(module.provideStateApiDefinition(environment, apiClient));
    }

    @Override
    public RHStateApiDefinition get() {
        // Java evaluates arguments left to right, so on every call the environment provider is
        // resolved before the API client provider. No instance is kept.
        return provideRHStateApi(module, firstProvider.get(), secondProvider.get());
    }
}
