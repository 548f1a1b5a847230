/*
 * Builds the database-backed half of the analytics cache, which is the second input to
 * AnalyticsCacheFactory. get() resolves the Clock2, then the DatabaseHelper, then the serializer
 * adapter, and passes them with the module to the static provide. That method calls
 * createDatabaseCacheDataSource in the same order. No cache instance is kept, so each get() asks
 * the module for a new one.
 */
package app.di3;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Supplies the database-backed cache of CydazaAnalyticsEventKey values keyed by String. Its inputs
 * are the Clock2 (field counterOffers), the DatabaseHelper (field analyticsTracker) and the
 * serializer adapter (field eventRepository). EventRepositoryFactory supplies that adapter with
 * the same type arguments.
 */
public final class AnalyticsStoreFactory
        implements Factory<DatabaseCache<String, CydazaAnalyticsEventKey>> {
    public final CydazaEventsModule module;
    public final Provider2<Clock2> counterOffers;
    public final Provider2<DatabaseHelper> analyticsTracker;
    /**
     * The adapter's type arguments must stay String and CydazaAnalyticsEventKey to match the cache
     * it helps build; changing either one breaks compilation of provide.
     */
    public final Provider2<CacheItemGsonAdapter<String, CydazaAnalyticsEventKey>> eventRepository;

    public AnalyticsStoreFactory(CydazaEventsModule module, Provider2<Clock2> counterOffers,
                                 Provider2<DatabaseHelper> analyticsTracker,
                                 Provider2<CacheItemGsonAdapter<String, CydazaAnalyticsEventKey>> eventRepository) {
        this.module = module;
        this.counterOffers = counterOffers;
        this.analyticsTracker = analyticsTracker;
        this.eventRepository = eventRepository;
    }

    public static AnalyticsStoreFactory create(CydazaEventsModule module,
                                               Provider2<Clock2> counterOffers,
                                               Provider2<DatabaseHelper> analyticsTracker,
                                               Provider2<CacheItemGsonAdapter<String, CydazaAnalyticsEventKey>> eventRepository) {
        return new AnalyticsStoreFactory(module, counterOffers, analyticsTracker, eventRepository);
    }

    /**
     * Usable without providers when the three objects are already built. All three parameter types
     * differ, so a swapped argument fails to compile.
     */
    public static DatabaseCache<String, CydazaAnalyticsEventKey> provide(
            CydazaEventsModule module, Clock2 counterOffers, DatabaseHelper analyticsTracker,
            CacheItemGsonAdapter<String, CydazaAnalyticsEventKey> eventRepository) {
        return Preconditions2.checkNotNull(module.createDatabaseCacheDataSource(counterOffers, analyticsTracker,
                eventRepository));
    }

    @Override public DatabaseCache<String, CydazaAnalyticsEventKey> get() {
        // Arguments are evaluated left to right, so if the DatabaseHelper lookup throws, the
        // adapter is never requested and the module is not called.
        return provide(module, counterOffers.get(), analyticsTracker.get(), eventRepository.get());
    }
}
