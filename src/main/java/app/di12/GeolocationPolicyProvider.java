/*
 * Produces a SendGeolocationEventUseCase from a GeolocationWhitelistRepository through
 * GeolocationModule. The repository comes from a provider read at each get(), so the use case is
 * built against whatever repository that provider returns at the time; the static provide holds
 * the module call and the Preconditions2.checkNotNull wrap.
 */
package app.di12;

import com.cydaza.rider.injector.application.GeolocationModule;
import geolocation2.GeolocationWhitelistRepository;
import geolocation2.SendGeolocationEventUseCase;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class GeolocationPolicyProvider implements Factory<SendGeolocationEventUseCase> {
    public final GeolocationModule geolocationModule;
    /**
     * Source of the GeolocationWhitelistRepository, the type GeolocationServiceProvider is a
     * factory for.
     */
    public final Provider2<GeolocationWhitelistRepository> sourceProvider;

    public GeolocationPolicyProvider(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistRepository> provider2) {
        this.geolocationModule = geolocationModule;
        this.sourceProvider = provider2;
    }

    public static GeolocationPolicyProvider create(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistRepository> provider2) {
        return new GeolocationPolicyProvider(geolocationModule, provider2);
    }

    public static SendGeolocationEventUseCase provide(GeolocationModule geolocationModule, GeolocationWhitelistRepository geolocationWhitelistRepository) {
        return Preconditions2.checkNotNull(geolocationModule.provideSendGeolocationEventUseCase(geolocationWhitelistRepository));
    }

    @Override
    public SendGeolocationEventUseCase get() {
        return provide(this.geolocationModule, this.sourceProvider.get());
    }
}
