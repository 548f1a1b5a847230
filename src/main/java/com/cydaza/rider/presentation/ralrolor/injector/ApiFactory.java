/*
 * Produces the MibeNixTermsOfServiceApiDefinition for the RalroLor component by calling the
 * module's provideTermsOfServiceApiDefinition with an Environment2 and an ApiClient. get() pulls
 * both values from their providers on every call and stores nothing, so no result is cached here.
 * Callers that already hold both values can use the static provideApi directly.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;

import api.ApiClient;

import app.environment2.Environment2;

public final class ApiFactory implements di.c_2<MibeNixTermsOfServiceApiDefinition> {
    public final RalroLorModule module;
    public final dagger.internal.Provider<Environment2> repositoryProvider;
    public final dagger.internal.Provider<ApiClient> serviceProvider;

    public ApiFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<Environment2> provider2, dagger.internal.Provider<ApiClient> provider22) {
        this.module = ralroLorModule;
        this.repositoryProvider = provider2;
        this.serviceProvider = provider22;
    }

    public static ApiFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<Environment2> provider2, dagger.internal.Provider<ApiClient> provider22) {
        return new ApiFactory(ralroLorModule, provider2, provider22);
    }

    public static MibeNixTermsOfServiceApiDefinition provideApi(RalroLorModule ralroLorModule, Environment2 environment2, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideTermsOfServiceApiDefinition(environment2, apiClient));
    }

    @Override
    public MibeNixTermsOfServiceApiDefinition get() {
        // Environment2 is read before ApiClient. In DaggerRalroLorActivityComponent both come from
        // UserComponent getters.
        return provideApi(this.module, this.repositoryProvider.get(), this.serviceProvider.get());
    }
}
