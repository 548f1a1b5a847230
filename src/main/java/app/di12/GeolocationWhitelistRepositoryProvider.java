/*
 * Supplies the CacheItemGsonAdapter for String keys and GeolocationWhitelistedEvent values that
 * GeolocationModule.providesGeolocationEventDataSerializer returns; it needs no inputs beyond the
 * module, so get() is a direct call into the static provide.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import di.Preconditions2;

public final class GeolocationWhitelistRepositoryProvider implements Factory<CacheItemGsonAdapter<String, GeolocationWhitelistedEvent>> {
    public final GeolocationModule geolocationModule;

    public GeolocationWhitelistRepositoryProvider(GeolocationModule geolocationModule) {
        this.geolocationModule = geolocationModule;
    }

    public static GeolocationWhitelistRepositoryProvider create(GeolocationModule geolocationModule) {
        return new GeolocationWhitelistRepositoryProvider(geolocationModule);
    }

    public static CacheItemGsonAdapter<String, GeolocationWhitelistedEvent> provide(GeolocationModule geolocationModule) {
        return Preconditions2.checkNotNull(geolocationModule.providesGeolocationEventDataSerializer());
    }

    /**
     * The module is called on every get(); no adapter is stored in this factory.
     */
    @Override
    public CacheItemGsonAdapter<String, GeolocationWhitelistedEvent> get() {
        return provide(geolocationModule);
    }
}
