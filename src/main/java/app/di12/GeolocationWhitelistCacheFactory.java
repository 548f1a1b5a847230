/*
 * Supplies the in-memory cache of whitelisted geolocation events, keyed by String, from
 * GeolocationModule.provideMemoryCache, whose only input is a Clock2. Together with
 * GeolocationCacheFactory it covers the memory and database layers for the same key and value
 * types.
 */
package app.di12;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class GeolocationWhitelistCacheFactory implements Factory<InMemoryCache<String, GeolocationWhitelistedEvent>> {

    public final GeolocationModule module;
    /**
     * Holds the Clock2 provider, the module's only input; it is read on each get().
     */
    public final Provider<Clock2> store;

    public GeolocationWhitelistCacheFactory(GeolocationModule module, Provider<Clock2> store) {
        this.module = module;
        this.store = store;
    }

    public static GeolocationWhitelistCacheFactory create(GeolocationModule module, Provider<Clock2> store) {
        return new GeolocationWhitelistCacheFactory(module, store);
    }

    public static InMemoryCache<String, GeolocationWhitelistedEvent> provide(GeolocationModule module, Clock2 store) {
        return Preconditions2.checkProvidesReturn(module.provideMemoryCache(store));
    }

    @Override
    public InMemoryCache<String, GeolocationWhitelistedEvent> get() {
        return provide(module, store.get());
    }
}
