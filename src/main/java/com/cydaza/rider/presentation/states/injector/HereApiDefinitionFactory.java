/*
 * Supplies a HereApiDefinition by passing an Environment2 and an ApiClient to
 * HereGeocodingModule.provideHereApiDefinition, the same module type that builds the HereStream
 * and the DeviceGeocoder. Both providers are resolved on each get() call, environment first, and
 * nothing is kept between calls.
 */
package com.cydaza.rider.presentation.states.injector;

import api.ApiClient;
import com.cydaza.rider.data.here.HereApiDefinition;
import app.environment2.Environment2;

public final class HereApiDefinitionFactory implements di.c_2<HereApiDefinition> {
    public final HereGeocodingModule component;
    public final dagger.internal.Provider<Environment2> environmentProvider;
    public final dagger.internal.Provider<ApiClient> apiClientProvider;

    /**
     * Only stores references, so an Environment2 or an ApiClient is not requested until get().
     */
    public HereApiDefinitionFactory(HereGeocodingModule hereGeocodingModule, dagger.internal.Provider<Environment2> environmentProvider, dagger.internal.Provider<ApiClient> apiClientProvider) {
        this.component = hereGeocodingModule;
        this.environmentProvider = environmentProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static HereApiDefinitionFactory create(HereGeocodingModule hereGeocodingModule, dagger.internal.Provider<Environment2> environmentProvider, dagger.internal.Provider<ApiClient> apiClientProvider) {
        return new HereApiDefinitionFactory(hereGeocodingModule, environmentProvider, apiClientProvider);
    }

    /**
     * Static build from resolved values. The module's result passes through
     * di.Preconditions2.checkProvidesReturn before the caller sees it.
     */
    public static HereApiDefinition provideHereApiDefinition(HereGeocodingModule hereGeocodingModule, Environment2 environment2, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(hereGeocodingModule.provideHereApiDefinition(environment2, apiClient));
    }

    @Override
    public HereApiDefinition get() {
        return provideHereApiDefinition(this.component, this.environmentProvider.get(), this.apiClientProvider.get());
    }
}
