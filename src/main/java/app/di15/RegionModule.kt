/*
 * Supplies region lookup. RegionApiImpl wraps the Retrofit RegionApiDefinition as RegionLocator,
 * and RegionFinder joins it with a ReactiveCache over an in-memory cache that uses version and TTL
 * policies. Only the in-memory cache is @Reusable. The store and the finder are unscoped, so each
 * injection builds new wrappers around whichever cache instance Dagger supplies.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.TtlValidityPolicy
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.injection.Clock2
import com.cydaza.rider.data.region.RegionApiDefinition
import com.cydaza.rider.domain.region.Region
import com.cydaza.rider.domain.region.RegionFinder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import region.lookup.RegionLocator
import regionapi.RegionApiImpl

@Module
class RegionModule {
    @Provides
    fun provideRegionApi(regionApiDefinition: RegionApiDefinition): RegionLocator {
        return RegionApiImpl(regionApiDefinition)
    }

    /**
     * Uses the default unqualified ApiClient, which retries on connection failure.
     */
    @Provides
    fun provideRegionApiDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment2
    ): RegionApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient).createService(
            RegionApiDefinition::class
        )
    }

    @Provides
    @Reusable
    fun provideRegionCache(timeProvider: Clock2): InMemoryCache<String, Region> {
        // CACHE_SIZE, here 2, goes to both the cache and its VersionValidityPolicy. The TTL policy
        // comes from createTimeKeyPolicy.
        return InMemoryCache(
            CACHE_SIZE,
            timeProvider,
            listOf(
                VersionValidityPolicy(CACHE_SIZE),
                TtlValidityPolicy.TimeKeyFactory.createTimeKeyPolicy(timeProvider)
            )
        )
    }

    @Provides
    fun provideRegionCacheStore(inMemoryCacheDataSource: InMemoryCache<String, Region>): ReactiveCache<String, Region> {
        return ReactiveCache(listOf(inMemoryCacheDataSource))
    }

    @Provides
    fun provideRegionRepository(
        regionApi: RegionLocator,
        regionRepository: ReactiveCache<String, Region>
    ): RegionFinder {
        return RegionFinder(regionApi, regionRepository)
    }

    companion object {
        const val CACHE_SIZE = 2
    }
}
