/*
 * Produces the EstimationService through JourneyEstimateModule.provideJourneyEstimateService from
 * three inputs: an EstimationApi, a String-keyed ReactiveCache of EstimationCacheModel entries and
 * an AnalyticsTracker. Its EstimationApi input is the type that JourneyEstimateApiFactory outputs.
 * get() draws each dependency from its provider on every call before invoking the module.
 */
package app.di15;

import app.cache.ReactiveCache;
import app.estimation.EstimationApi;
import app.estimation.EstimationService;
import analytics2.AnalyticsTracker;
import com.cydaza.rider.domain.estimate.EstimationCacheModel;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class EstimationRepositoryFactory implements c_2<EstimationService> {
    public final JourneyEstimateModule module;
    public final Provider<EstimationApi> apiProvider;
    public final Provider<ReactiveCache<String, EstimationCacheModel>> cacheProvider;
    /**
     * Despite the field name, this provider yields an AnalyticsTracker, not a Clock2. The module
     * receives it as its third argument.
     */
    public final Provider<AnalyticsTracker> clockProvider;

    public EstimationRepositoryFactory(JourneyEstimateModule module, Provider<EstimationApi> apiProvider, Provider<ReactiveCache<String, EstimationCacheModel>> cacheProvider, Provider<AnalyticsTracker> clockProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    public static EstimationRepositoryFactory create(JourneyEstimateModule module, Provider<EstimationApi> apiProvider, Provider<ReactiveCache<String, EstimationCacheModel>> cacheProvider, Provider<AnalyticsTracker> clockProvider) {
        return new EstimationRepositoryFactory(module, apiProvider, cacheProvider, clockProvider);
    }

    /**
     * Static route for callers that hold all three values. The order is api, cache, then tracker;
     * the parameter named clock is the AnalyticsTracker.
     */
    public static EstimationService proxyProvide(JourneyEstimateModule instance, EstimationApi api, ReactiveCache<String, EstimationCacheModel> cache, AnalyticsTracker clock) {
        return Preconditions2.checkProvidesReturn(instance.provideJourneyEstimateService(api, cache, clock));
    }

    @Override
    public EstimationService get() {
        return proxyProvide(module, apiProvider.get(), cacheProvider.get(), clockProvider.get());
    }
}
