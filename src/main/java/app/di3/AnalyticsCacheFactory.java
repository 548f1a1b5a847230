/*
 * Produces the ReactiveCache that AnalyticsTrackerFactory takes, as the middle step of the
 * analytics chain; AnalyticsEventsFactory and AnalyticsStoreFactory yield its two inputs. get()
 * resolves the in-memory cache before the database cache and calls the static provide. The factory
 * stores neither the caches nor the result.
 */
package app.di3;

import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Combines the in-memory cache and the database cache into one ReactiveCache through
 * createCacheRepository. Both must use String and CydazaAnalyticsEventKey as type arguments, and
 * AnalyticsEventsFactory and AnalyticsStoreFactory supply exactly those types.
 */
public final class AnalyticsCacheFactory
        implements Factory<ReactiveCache<String, CydazaAnalyticsEventKey>> {
    public final CydazaEventsModule module;
    /**
     * Its type matches what AnalyticsEventsFactory produces, and it goes first into
     * createCacheRepository.
     */
    public final Provider2<InMemoryCache<String, CydazaAnalyticsEventKey>> eventsSource;
    /**
     * Its type matches what AnalyticsStoreFactory produces, and it is the second argument.
     */
    public final Provider2<DatabaseCache<String, CydazaAnalyticsEventKey>> eventStore;

    public AnalyticsCacheFactory(CydazaEventsModule module,
                                 Provider2<InMemoryCache<String, CydazaAnalyticsEventKey>> eventsSource,
                                 Provider2<DatabaseCache<String, CydazaAnalyticsEventKey>> eventStore) {
        this.module = module;
        this.eventsSource = eventsSource;
        this.eventStore = eventStore;
    }

    public static AnalyticsCacheFactory create(CydazaEventsModule module,
                                               Provider2<InMemoryCache<String, CydazaAnalyticsEventKey>> eventsSource,
                                               Provider2<DatabaseCache<String, CydazaAnalyticsEventKey>> eventStore) {
        return new AnalyticsCacheFactory(module, eventsSource, eventStore);
    }

    public static ReactiveCache<String, CydazaAnalyticsEventKey> provide(
            CydazaEventsModule module,
            InMemoryCache<String, CydazaAnalyticsEventKey> eventsSource,
            DatabaseCache<String, CydazaAnalyticsEventKey> eventStore) {
        // The two caches have different types, so swapping them in this call would not compile.
        return Preconditions2.checkNotNull(module.createCacheRepository(eventsSource, eventStore));
    }

    @Override public ReactiveCache<String, CydazaAnalyticsEventKey> get() {
        // Both lookups happen on every call, so repeated calls combine whatever the two providers
        // return at that moment.
        return provide(module, eventsSource.get(), eventStore.get());
    }
}
