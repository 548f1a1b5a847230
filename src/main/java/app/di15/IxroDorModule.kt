/*
 * Wires the refinements data path. A Retrofit service on the server API URL, decoded with the
 * journey Gson converter, is wrapped by IxroDorRepositoryImpl as IxroDorApi. IxroDorRepository
 * then pairs that API with a ReactiveCache over one in-memory store to form IxroDorSource. Cached
 * entries are checked against both a version policy and a TTL policy.
 */
package app.di15

import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.injection.Clock2
import api.ApiClient
import com.cydaza.rider.data.refinements.IxroDorApiDefinition
import com.cydaza.rider.domain.refinements.IxroDorCache
import dagger.Module
import dagger.Provides
import dagger.Reusable
import journey.api.JourneyGsonFactory
import journey.api.IxroDorRepositoryImpl
import ixrodor.IxroDorApi
import ixrodor.IxroDorRepository
import ixrodor.IxroDorSource

@Module
class IxroDorModule {

    /**
     * IxroDorRepositoryImpl is bound as the remote API. Caching is added separately by
     * IxroDorRepository.
     */
    @Provides
    fun provideRefinementsApi(apiDefinition: IxroDorApiDefinition): IxroDorApi {
        return IxroDorRepositoryImpl(apiDefinition)
    }

    @Provides
    fun provideRefinementsApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): IxroDorApiDefinition {
        // The third argument supplies JourneyGsonFactory's converter. The other modules use the
        // two-argument RetrofitServiceFactory form instead.
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client,
            JourneyGsonFactory.createConverterFactory()
        ).createService(IxroDorApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideRefinementsRepository(refinementsApi: IxroDorApi, repository: ReactiveCache<String, IxroDorCache>): IxroDorSource {
        return IxroDorRepository(refinementsApi, repository)
    }

    @Provides
    @Reusable
    fun provideRefinementsCache(timeProvider: Clock2): CacheDataSource<String, IxroDorCache> {
        // Bound as CacheDataSource rather than InMemoryCache, so the store below must ask for that
        // type. The TTL policy comes from createTimeKeyPolicy, not the Cached variant used for
        // discounts and estimates.
        return InMemoryCache(CACHE_SIZE, timeProvider, listOf(
            VersionValidityPolicy(CACHE_SIZE),
            TtlValidityPolicy.TimeKeyFactory.createTimeKeyPolicy(timeProvider)
        ))
    }

    @Provides
    @Reusable
    fun provideRefinementsCacheStore(inMemoryCacheDataSource: CacheDataSource<String, IxroDorCache>): ReactiveCache<String, IxroDorCache> {
        // The reactive cache reads from a list that holds just this one data source.
        return ReactiveCache(listOf(inMemoryCacheDataSource))
    }

    companion object {
        const val CACHE_SIZE = 1
    }
}
