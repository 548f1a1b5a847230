/*
 * Supplies a DeviceGeocoder by resolving four providers and passing the values to
 * HereGeocodingModule.provideHereGeocodingService, then through
 * di.Preconditions2.checkProvidesReturn. The HereStream argument has the same type that
 * HereStreamFactory produces from a HereGeocodingModule. Each get() call repeats the whole build,
 * because no result is stored.
 */
package com.cydaza.rider.presentation.states.injector;

import here2.DeviceGeocoder;
import here2.HereGeocodingApi;
import here2.HereStream;
import places.DeviceLocationToggle;
import places.PlaceResolver;

public final class DeviceGeocoderFactory implements di.c_2<DeviceGeocoder> {
    public final HereGeocodingModule component;
    public final dagger.internal.Provider<DeviceLocationToggle> deviceLocationToggleProvider;
    public final dagger.internal.Provider<HereGeocodingApi> hereGeocodingApiProvider;
    public final dagger.internal.Provider<HereStream> hereStreamProvider;
    public final dagger.internal.Provider<PlaceResolver> placeResolverProvider;

    /**
     * Parameter order is api, resolver, toggle, stream, which matches the module method. The
     * fields are declared in a different order, which has no effect because each one is assigned
     * by name.
     */
    public DeviceGeocoderFactory(HereGeocodingModule hereGeocodingModule, dagger.internal.Provider<HereGeocodingApi> hereGeocodingApiProvider, dagger.internal.Provider<PlaceResolver> placeResolverProvider, dagger.internal.Provider<DeviceLocationToggle> deviceLocationToggleProvider, dagger.internal.Provider<HereStream> hereStreamProvider) {
        this.component = hereGeocodingModule;
        this.hereGeocodingApiProvider = hereGeocodingApiProvider;
        this.placeResolverProvider = placeResolverProvider;
        this.deviceLocationToggleProvider = deviceLocationToggleProvider;
        this.hereStreamProvider = hereStreamProvider;
    }

    public static DeviceGeocoderFactory create(HereGeocodingModule hereGeocodingModule, dagger.internal.Provider<HereGeocodingApi> hereGeocodingApiProvider, dagger.internal.Provider<PlaceResolver> placeResolverProvider, dagger.internal.Provider<DeviceLocationToggle> deviceLocationToggleProvider, dagger.internal.Provider<HereStream> hereStreamProvider) {
        return new DeviceGeocoderFactory(hereGeocodingModule, hereGeocodingApiProvider, placeResolverProvider, deviceLocationToggleProvider, hereStreamProvider);
    }

    public static DeviceGeocoder provideDeviceGeocoder(HereGeocodingModule hereGeocodingModule, HereGeocodingApi hereGeocodingApi, PlaceResolver placeResolver, DeviceLocationToggle deviceLocationToggle, HereStream hereStream) {
        return di.Preconditions2.checkProvidesReturn(hereGeocodingModule.provideHereGeocodingService(hereGeocodingApi, placeResolver, deviceLocationToggle, hereStream));
    }

    @Override
    public DeviceGeocoder get() {
        // Resolves the api first and the stream last on every call. If any provider throws, the
        // exception propagates and the module method is never reached.
        return provideDeviceGeocoder(this.component, this.hereGeocodingApiProvider.get(), this.placeResolverProvider.get(), this.deviceLocationToggleProvider.get(), this.hereStreamProvider.get());
    }
}
