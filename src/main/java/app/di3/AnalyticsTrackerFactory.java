/*
 * Produces the analytics.AnalyticsTracker at the end of the analytics chain. It passes the
 * ReactiveCache whose type AnalyticsCacheFactory produces, an AnalyticsResource and a
 * SchedulerProvider2 to CydazaEventsModule.createAnalyticsEventsResource. get() resolves cache,
 * tracker and settings in that order and delegates to the static provide. Nothing is cached
 * between calls.
 */
package app.di3;

import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;

import analytics.AnalyticsResource;
import analytics.AnalyticsTracker;

import app.cache.ReactiveCache;

import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This AnalyticsTracker comes from the analytics package and is a different type from the
 * analytics2.AnalyticsTracker that ViewModelFactory takes.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    public final CydazaEventsModule module;
    public final Provider2<ReactiveCache<String, CydazaAnalyticsEventKey>> cache;
    /**
     * Yields the AnalyticsResource, the second argument to the module.
     */
    public final Provider2<AnalyticsResource> tracker;
    public final Provider2<SchedulerProvider2> settings;

    public AnalyticsTrackerFactory(CydazaEventsModule module,
                                   Provider2<ReactiveCache<String, CydazaAnalyticsEventKey>> cache,
                                   Provider2<AnalyticsResource> tracker,
                                   Provider2<SchedulerProvider2> settings) {
        this.module = module;
        this.cache = cache;
        this.tracker = tracker;
        this.settings = settings;
    }

    public static AnalyticsTrackerFactory create(CydazaEventsModule module,
                                                 Provider2<ReactiveCache<String, CydazaAnalyticsEventKey>> cache,
                                                 Provider2<AnalyticsResource> tracker,
                                                 Provider2<SchedulerProvider2> settings) {
        return new AnalyticsTrackerFactory(module, cache, tracker, settings);
    }

    public static AnalyticsTracker provide(CydazaEventsModule module,
                                           ReactiveCache<String, CydazaAnalyticsEventKey> cache,
                                           AnalyticsResource tracker,
                                           SchedulerProvider2 settings) {
        // The three inputs reach the module in the order cache, tracker, settings, matching this
        // method's parameters.
        return Preconditions2.checkNotNull(module.createAnalyticsEventsResource(cache, tracker, settings));
    }

    @Override public AnalyticsTracker get() {
        return provide(module, cache.get(), tracker.get(), settings.get());
    }
}
