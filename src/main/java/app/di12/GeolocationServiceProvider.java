/*
 * Builds the GeolocationWhitelistRepository from a GeolocationWhitelistApi and a ReactiveCache of
 * whitelisted events via GeolocationModule.provideGeolocationEventRepository. On get() it resolves
 * the API provider, then the cache provider, and hands both to the static provide, which wraps the
 * module result in Preconditions2.checkNotNull. The repository type it produces is the input taken
 * by GeolocationPolicyProvider and GeolocationSourceProvider.
 */
package app.di12;

import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent;
import com.cydaza.rider.injector.application.GeolocationModule;
import app.cache.ReactiveCache;
import geolocation2.GeolocationWhitelistApi;
import geolocation2.GeolocationWhitelistRepository;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class GeolocationServiceProvider implements Factory<GeolocationWhitelistRepository> {
    public final GeolocationModule geolocationModule;
    /**
     * Supplies the GeolocationWhitelistApi, the first value argument of provide.
     */
    public final Provider2<GeolocationWhitelistApi> sourceProvider;
    /**
     * Supplies the ReactiveCache, the type GeolocationCompositeRepositoryProvider makes.
     */
    public final Provider2<ReactiveCache<String, GeolocationWhitelistedEvent>> storeProvider;

    public GeolocationServiceProvider(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistApi> provider2, Provider2<ReactiveCache<String, GeolocationWhitelistedEvent>> provider22) {
        this.geolocationModule = geolocationModule;
        this.sourceProvider = provider2;
        this.storeProvider = provider22;
    }

    public static GeolocationServiceProvider create(GeolocationModule geolocationModule, Provider2<GeolocationWhitelistApi> provider2, Provider2<ReactiveCache<String, GeolocationWhitelistedEvent>> provider22) {
        return new GeolocationServiceProvider(geolocationModule, provider2, provider22);
    }

    public static GeolocationWhitelistRepository provide(GeolocationModule geolocationModule, GeolocationWhitelistApi geolocationWhitelistApi, ReactiveCache<String, GeolocationWhitelistedEvent> reactiveCache) {
        return Preconditions2.checkNotNull(geolocationModule.provideGeolocationEventRepository(geolocationWhitelistApi, reactiveCache));
    }

    @Override
    public GeolocationWhitelistRepository get() {
        return provide(this.geolocationModule, this.sourceProvider.get(), this.storeProvider.get());
    }
}
