/*
 * Assembles the journey-estimate feature. A Retrofit definition becomes JourneyEstimateApiClient
 * as EstimationApi. EstimationService combines that API with the analytics tracker and a
 * ReactiveCache over an in-memory cache configured with 5. The API client takes Clock while the
 * cache takes Clock2, so both bindings must exist in the graph.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.estimation.EstimationApi
import app.estimation.EstimationService
import app.injection.Clock
import app.injection.Clock2
import com.cydaza.rider.data.estimate.JourneyEstimateApiClient
import com.cydaza.rider.data.estimate.JourneyEstimateApiDefinition
import com.cydaza.rider.domain.estimate.EstimationCacheModel
import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
open class JourneyEstimateModule {

    @Provides
    @Reusable
    fun provideJourneyEstimateService(journeyEstimateApi: EstimationApi, repository: ReactiveCache<String, EstimationCacheModel>, analyticsService: AnalyticsTracker): EstimationService {
        // Both the service and its cache store are @Reusable, so callers may or may not share one
        // instance.
        return EstimationService(journeyEstimateApi, repository, analyticsService)
    }

    @Provides
    fun provideJourneyEstimateApi(apiDefinition: JourneyEstimateApiDefinition, timeProvider: Clock): EstimationApi {
        // JourneyEstimateApiClient receives Clock, which is a different type from the Clock2 given
        // to the cache.
        return JourneyEstimateApiClient(apiDefinition, timeProvider)
    }

    @Provides
    fun provideJourneyEstimateApiDefinition(environment: Environment2, client: ApiClient): JourneyEstimateApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(JourneyEstimateApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideEstimationCache(timeProvider: Clock2): InMemoryCache<String, EstimationCacheModel> {
        // The value 5 goes to both the cache and its VersionValidityPolicy. The TTL policy uses
        // the createTimeKeyPolicyCached factory.
        return InMemoryCache(
            5, timeProvider, listOf(
                VersionValidityPolicy(5),
                TtlValidityPolicy.TimeKeyFactory.createTimeKeyPolicyCached(timeProvider)
            )
        )
    }

    @Provides
    @Reusable
    fun provideEstimationCacheStore(inMemoryCacheDataSource: InMemoryCache<String, EstimationCacheModel>): ReactiveCache<String, EstimationCacheModel> {
        // Wraps only the in-memory cache provided above, in a single-element list.
        return ReactiveCache(listOf(inMemoryCacheDataSource))
    }

    companion object {
    }

}
