/*
 * Builds the GeolocationApiDefinition through GeolocationModule.provideGeolocationApiDefinition
 * from an ApiClient and an Environment2. GeolocationServiceFactory turns this type into the
 * GeolocationWhitelistApi.
 */
package app.di12;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.geolocation.GeolocationApiDefinition;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class GeolocationApiFactory implements Factory<GeolocationApiDefinition> {

    public final GeolocationModule module;
    /**
     * Provider of the ApiClient, passed first; auth holds the Environment2, passed second.
     */
    public final Provider<ApiClient> retrofit;
    public final Provider<Environment2> auth;

    public GeolocationApiFactory(GeolocationModule module, Provider<ApiClient> retrofit, Provider<Environment2> auth) {
        this.module = module;
        this.retrofit = retrofit;
        this.auth = auth;
    }

    public static GeolocationApiFactory create(GeolocationModule module, Provider<ApiClient> retrofit, Provider<Environment2> auth) {
        return new GeolocationApiFactory(module, retrofit, auth);
    }

    public static GeolocationApiDefinition provide(GeolocationModule module, ApiClient retrofit, Environment2 auth) {
        return Preconditions2.checkProvidesReturn(module.provideGeolocationApiDefinition(retrofit, auth));
    }

    @Override
    public GeolocationApiDefinition get() {
        // The client is resolved before the environment on every call, and no result is kept
        // between calls.
        return provide(module, retrofit.get(), auth.get());
    }
}
