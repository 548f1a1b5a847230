/*
 * Combines a DatabaseCache and an InMemoryCache of GeolocationWhitelistedEvent, both keyed by
 * String, into one ReactiveCache using GeolocationModule.provideGeolocationEventCache. get()
 * resolves the database-cache provider first and the in-memory one second, matching the parameter
 * order of provide, and forwards both with the module. The same ReactiveCache type is the cache
 * input GeolocationServiceProvider takes to build the whitelist repository.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class GeolocationCompositeRepositoryProvider implements Factory<ReactiveCache<String, GeolocationWhitelistedEvent>> {
    public final GeolocationModule geolocationModule;
    /**
     * Supplies the DatabaseCache, passed as the first cache argument.
     */
    public final Provider2<DatabaseCache<String, GeolocationWhitelistedEvent>> localRepositoryProvider;
    /**
     * Supplies the InMemoryCache, passed as the second cache argument.
     */
    public final Provider2<InMemoryCache<String, GeolocationWhitelistedEvent>> remoteRepositoryProvider;

    public GeolocationCompositeRepositoryProvider(GeolocationModule geolocationModule, Provider2<DatabaseCache<String, GeolocationWhitelistedEvent>> provider2, Provider2<InMemoryCache<String, GeolocationWhitelistedEvent>> provider22) {
        this.geolocationModule = geolocationModule;
        this.localRepositoryProvider = provider2;
        this.remoteRepositoryProvider = provider22;
    }

    public static GeolocationCompositeRepositoryProvider create(GeolocationModule geolocationModule, Provider2<DatabaseCache<String, GeolocationWhitelistedEvent>> provider2, Provider2<InMemoryCache<String, GeolocationWhitelistedEvent>> provider22) {
        return new GeolocationCompositeRepositoryProvider(geolocationModule, provider2, provider22);
    }

    /**
     * Argument order matters here: the database cache comes before the in-memory cache in the
     * module call.
     */
    public static ReactiveCache<String, GeolocationWhitelistedEvent> provide(GeolocationModule geolocationModule, DatabaseCache<String, GeolocationWhitelistedEvent> databaseCache, InMemoryCache<String, GeolocationWhitelistedEvent> inMemoryCache) {
        return Preconditions2.checkNotNull(geolocationModule.provideGeolocationEventCache(databaseCache, inMemoryCache));
    }

    @Override
    public ReactiveCache<String, GeolocationWhitelistedEvent> get() {
        return provide(this.geolocationModule, this.localRepositoryProvider.get(), this.remoteRepositoryProvider.get());
    }
}
