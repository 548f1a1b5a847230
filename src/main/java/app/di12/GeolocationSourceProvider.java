package app.di12;

import com.cydaza.rider.injector.application.GeolocationModule;
import geolocation2.GeolocationWhitelistRepository;
import geolocation2.WhitelistedEventsSupplier;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Factory for WhitelistedEventsSupplier, which depends only on the whitelist repository.
 */
public final class GeolocationSourceProvider implements Factory<WhitelistedEventsSupplier> {
    public final GeolocationModule geolocationModule;
    public final Provider2<GeolocationWhitelistRepository> sourceProvider;

    public GeolocationSourceProvider(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistRepository> provider2) {
        this.geolocationModule = geolocationModule;
        this.sourceProvider = provider2;
    }

    public static GeolocationSourceProvider create(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistRepository> provider2) {
        return new GeolocationSourceProvider(geolocationModule, provider2);
    }

    /**
     * Hands the repository to provideGetWhitelistedEventsUseCase and routes the result through
     * Preconditions2.checkNotNull.
     */
    public static WhitelistedEventsSupplier provide(GeolocationModule geolocationModule, GeolocationWhitelistRepository geolocationWhitelistRepository) {
        return Preconditions2.checkNotNull(geolocationModule.provideGetWhitelistedEventsUseCase(geolocationWhitelistRepository));
    }

    /**
     * Resolves the repository provider and calls the module again on every call.
     */
    @Override
    public WhitelistedEventsSupplier get() {
        return provide(this.geolocationModule, this.sourceProvider.get());
    }
}
