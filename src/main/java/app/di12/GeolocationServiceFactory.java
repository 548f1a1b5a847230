/*
 * Turns the GeolocationApiDefinition into a GeolocationWhitelistApi through
 * GeolocationModule.provideGeolocationResource. The definition type is the one
 * GeolocationApiFactory builds. Its provider is read on every get(), so this factory keeps no
 * definition of its own.
 */
package app.di12;

import com.cydaza.rider.data.geolocation.GeolocationApiDefinition;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import dagger.internal.Provider;
import geolocation2.GeolocationWhitelistApi;
import di.Preconditions2;

public final class GeolocationServiceFactory implements Factory<GeolocationWhitelistApi> {

    public final GeolocationModule module;
    /**
     * Provider of the API definition; nothing is resolved until get() runs.
     */
    public final Provider<GeolocationApiDefinition> definition;

    public GeolocationServiceFactory(GeolocationModule module, Provider<GeolocationApiDefinition> definition) {
        this.module = module;
        this.definition = definition;
    }

    public static GeolocationServiceFactory create(GeolocationModule module, Provider<GeolocationApiDefinition> definition) {
        return new GeolocationServiceFactory(module, definition);
    }

    public static GeolocationWhitelistApi provide(GeolocationModule module, GeolocationApiDefinition definition) {
        return Preconditions2.checkProvidesReturn(module.provideGeolocationResource(definition));
    }

    @Override
    public GeolocationWhitelistApi get() {
        return provide(module, definition.get());
    }
}
