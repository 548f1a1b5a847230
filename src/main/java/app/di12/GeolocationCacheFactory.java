/*
 * Builds the database-backed cache of whitelisted geolocation events, keyed by String, from a
 * DatabaseHelper, a serializer adapter and a clock through GeolocationModule.provideDatabaseCache.
 * It has the same shape as AdvertisementCacheFactory: one provider per dependency, all resolved on
 * each get(), plus a static provide for values already in hand.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.injector.application.GeolocationModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class GeolocationCacheFactory implements Factory<DatabaseCache<String, GeolocationWhitelistedEvent>> {

    public final GeolocationModule module;
    /**
     * Database helper passed to the module first; the advertisement cache takes a
     * SharedDatabaseHelper instead.
     */
    public final Provider<DatabaseHelper> loader;
    public final Provider<CacheItemGsonAdapter<String, GeolocationWhitelistedEvent>> repository;
    public final Provider<Clock2> clock;

    public GeolocationCacheFactory(GeolocationModule module,
                                   Provider<DatabaseHelper> loader,
                                   Provider<CacheItemGsonAdapter<String, GeolocationWhitelistedEvent>> repository,
                                   Provider<Clock2> clock) {
        this.module = module;
        this.loader = loader;
        this.repository = repository;
        this.clock = clock;
    }

    public static GeolocationCacheFactory create(GeolocationModule module,
                                                 Provider<DatabaseHelper> loader,
                                                 Provider<CacheItemGsonAdapter<String, GeolocationWhitelistedEvent>> repository,
                                                 Provider<Clock2> clock) {
        return new GeolocationCacheFactory(module, loader, repository, clock);
    }

    public static DatabaseCache<String, GeolocationWhitelistedEvent> provide(GeolocationModule module,
                                                                             DatabaseHelper loader,
                                                                             CacheItemGsonAdapter<String, GeolocationWhitelistedEvent> repository,
                                                                             Clock2 clock) {
        // The order here is loader, repository, clock, whereas the advertisement cache passes the
        // clock first. Follow this module method's own parameter order when editing.
        return Preconditions2.checkProvidesReturn(module.provideDatabaseCache(loader, repository, clock));
    }

    @Override
    public DatabaseCache<String, GeolocationWhitelistedEvent> get() {
        // Resolves the helper, the adapter and the clock in that order on each call.
        return provide(module, loader.get(), repository.get(), clock.get());
    }
}
