package app.di12;

import com.cydaza.rider.injector.application.GeolocationModule;
import geolocation2.GeolocationWhitelistApi;
import geolocation2.WhitelistedEventsSupplier;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Factory for WhitelistedEventsSupplier, which depends only on the whitelist API.
 */
public final class GeolocationSourceProvider implements Factory<WhitelistedEventsSupplier> {
    public final GeolocationModule geolocationModule;
    public final Provider2<GeolocationWhitelistApi> sourceProvider;

    public GeolocationSourceProvider(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistApi> provider2) {
        this.geolocationModule = geolocationModule;
        this.sourceProvider = provider2;
    }

    public static GeolocationSourceProvider create(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistApi> provider2) {
        return new GeolocationSourceProvider(geolocationModule, provider2);
    }

    /**
     * Hands the API to provideWhitelistedEventsSupplier and routes the result through
     * Preconditions2.checkNotNull.
     */
    public static WhitelistedEventsSupplier provide(GeolocationModule geolocationModule, GeolocationWhitelistApi geolocationWhitelistApi) {
        return Preconditions2.checkNotNull(geolocationModule.provideWhitelistedEventsSupplier(geolocationWhitelistApi));
    }

    /**
     * Resolves the API provider and calls the module again on every call.
     */
    @Override
    public WhitelistedEventsSupplier get() {
        return provide(this.geolocationModule, this.sourceProvider.get());
    }
}
