package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.here.HereApiDefinition;
import here2.HereGeocodingApi;

/**
 * Provider for {@link HereGeocodingApi}.
 */
public final class HereClientProviderFactory implements gg0.c_2<HereGeocodingApi> {
    public final HereGeocodingModule module;
    public final gg0.f<HereApiDefinition> definitionProvider;

    public HereClientProviderFactory(HereGeocodingModule module, gg0.f<HereApiDefinition> definitionProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static HereClientProviderFactory create(HereGeocodingModule module, gg0.f<HereApiDefinition> definitionProvider) {
        return new HereClientProviderFactory(module, definitionProvider);
    }

    /**
     * Builds the HereGeocodingApi from a HereApiDefinition via provideHereApi without touching any
     * field of this factory.
     */
    public static HereGeocodingApi provideHereClient(HereGeocodingModule module, HereApiDefinition definition) {
        return gg0.e_2.e(module.provideHereApi(definition));
    }

    @Override
    public HereGeocodingApi get() {
        // The definition is fetched from its provider on every get(), so this factory never holds
        // a HereGeocodingApi itself.
        return provideHereClient(module, definitionProvider.get());
    }
}
