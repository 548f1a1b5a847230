/*
 * Supplies a HereStream from HereGeocodingModule.provideHereStream. That method takes no
 * arguments, so the factory holds only the module.
 */
package com.cydaza.rider.presentation.states.injector;

import here2.HereStream;

public final class HereStreamFactory implements di.c_2<HereStream> {
    public final HereGeocodingModule component;

    public HereStreamFactory(HereGeocodingModule hereGeocodingModule) {
        this.component = hereGeocodingModule;
    }

    public static HereStreamFactory create(HereGeocodingModule hereGeocodingModule) {
        return new HereStreamFactory(hereGeocodingModule);
    }

    public static HereStream provideHereStream(HereGeocodingModule hereGeocodingModule) {
        return di.Preconditions2.checkProvidesReturn(hereGeocodingModule.provideHereStream());
    }

    @Override
    public HereStream get() {
        // Calls the module again on every invocation. Whether the same HereStream comes back is up
        // to the module.
        return provideHereStream(this.component);
    }
}
