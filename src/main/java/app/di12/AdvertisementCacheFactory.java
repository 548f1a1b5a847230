/*
 * Builds the database-backed cache of advertisement configurations, keyed by String, by passing a
 * clock, a SharedDatabaseHelper and a serializer adapter to
 * AdsModule.provideAdsDatabaseDataSource. The instance form keeps one provider per dependency and
 * resolves them all on every get(). The static provide does the same work for callers that already
 * hold the resolved values. The adapter type it needs is the one AdvertisementDatabaseFactory
 * produces.
 */
package app.di12;

import app.cache.DatabaseCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.injector.application.AdsModule;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class AdvertisementCacheFactory implements Factory<DatabaseCache<String, AdvertisementConfiguration>> {

    public final AdsModule module;
    public final Provider<Clock2> clock;
    public final Provider<SharedDatabaseHelper> loader;
    /**
     * Serializer adapter for String keys and AdvertisementConfiguration values, passed to the
     * module third, after the clock and the loader.
     */
    public final Provider<CacheItemGsonAdapter<String, AdvertisementConfiguration>> repository;

    public AdvertisementCacheFactory(AdsModule module,
                                     Provider<Clock2> clock,
                                     Provider<SharedDatabaseHelper> loader,
                                     Provider<CacheItemGsonAdapter<String, AdvertisementConfiguration>> repository) {
        this.module = module;
        this.clock = clock;
        this.loader = loader;
        this.repository = repository;
    }

    public static AdvertisementCacheFactory create(AdsModule module,
                                                   Provider<Clock2> clock,
                                                   Provider<SharedDatabaseHelper> loader,
                                                   Provider<CacheItemGsonAdapter<String, AdvertisementConfiguration>> repository) {
        return new AdvertisementCacheFactory(module, clock, loader, repository);
    }

    public static DatabaseCache<String, AdvertisementConfiguration> provide(AdsModule module,
                                                                            Clock2 clock,
                                                                            SharedDatabaseHelper loader,
                                                                            CacheItemGsonAdapter<String, AdvertisementConfiguration> repository) {
        return Preconditions2.checkProvidesReturn(module.provideAdsDatabaseDataSource(clock, loader, repository));
    }

    @Override
    public DatabaseCache<String, AdvertisementConfiguration> get() {
        // Each call asks the providers again, clock first, then loader, then repository, as Java
        // evaluates arguments left to right. The factory keeps no result between calls, so any
        // reuse of the cache has to come from the providers or the module.
        return provide(module, clock.get(), loader.get(), repository.get());
    }
}
