/*
 * Creates the in-memory half of the analytics cache from a Clock2 via
 * CydazaEventsModule.createInMemoryCacheDataSource. Its output type is the first input of
 * AnalyticsCacheFactory. The same Clock2 type also feeds AnalyticsStoreFactory.
 */
package app.di3;

import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;

import app.cache2.InMemoryCache;
import app.injection.Clock2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AnalyticsEventsFactory
        implements Factory<InMemoryCache<String, CydazaAnalyticsEventKey>> {
    public final CydazaEventsModule module;
    /**
     * Holds the Clock2 provider, the only dependency besides the module.
     */
    public final Provider2<Clock2> analyticsSource;

    public AnalyticsEventsFactory(CydazaEventsModule module, Provider2<Clock2> analyticsSource) {
        this.module = module;
        this.analyticsSource = analyticsSource;
    }

    public static AnalyticsEventsFactory create(CydazaEventsModule module,
                                                Provider2<Clock2> analyticsSource) {
        return new AnalyticsEventsFactory(module, analyticsSource);
    }

    public static InMemoryCache<String, CydazaAnalyticsEventKey> provide(CydazaEventsModule module,
                                                                         Clock2 analyticsSource) {
        return Preconditions2.checkNotNull(module.createInMemoryCacheDataSource(analyticsSource));
    }

    @Override public InMemoryCache<String, CydazaAnalyticsEventKey> get() {
        // Each call does one Clock2 lookup and then calls the module again; no cache object is
        // kept here.
        return provide(module, analyticsSource.get());
    }
}
