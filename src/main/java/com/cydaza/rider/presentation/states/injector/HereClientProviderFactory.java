/*
 * Yields a HereGeocodingApi by passing a HereApiDefinition from its provider to
 * HereGeocodingModule.provideHereApi. get() resolves that definition on each call and hands it,
 * with the module, to the static provideHereClient.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.here.HereApiDefinition;
import here2.HereGeocodingApi;

/**
 * Provider for {@link HereGeocodingApi}.
 */
public final class HereClientProviderFactory implements di.c_2<HereGeocodingApi> {
    public final HereGeocodingModule module;
    public final dagger.internal.Provider<HereApiDefinition> definitionProvider;

    public HereClientProviderFactory(HereGeocodingModule module, dagger.internal.Provider<HereApiDefinition> definitionProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static HereClientProviderFactory create(HereGeocodingModule module, dagger.internal.Provider<HereApiDefinition> definitionProvider) {
        return new HereClientProviderFactory(module, definitionProvider);
    }

    /**
     * Static form for callers that already hold a definition; the module result passes through
     * di.Preconditions2.checkProvidesReturn before being returned.
     */
    public static HereGeocodingApi provideHereClient(HereGeocodingModule module, HereApiDefinition definition) {
        return di.Preconditions2.checkProvidesReturn(module.provideHereApi(definition));
    }

    @Override
    public HereGeocodingApi get() {
        return provideHereClient(module, definitionProvider.get());
    }
}
