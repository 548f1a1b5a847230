/*
 * Builds the cache behind RalnoRioResource: an InMemoryCache of NordaVanRalnoRio values, checked
 * by a VersionValidityPolicy, wrapped in a ReactiveCache exposed as MultiLevelCache and handed to
 * RalnoRioCache.
 */
package app.di15

import app.cache.MultiLevelCache
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import collections.Lists
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import dagger.Module
import dagger.Provides
import dagger.Reusable
import ralnorio.RalnoRioCache
import ralnorio.RalnoRioResource

@Module
class JourneyGuestCacheModule {

    /**
     * Neither this nor the in-memory cache is scoped, so each build of RalnoRioCache gets new
     * cache instances underneath.
     */
    @Provides
    fun provideJourneyGuestRepository(
        inMemoryCache: InMemoryCache<String, NordaVanRalnoRio>
    ): MultiLevelCache<String, NordaVanRalnoRio> =
        ReactiveCache(Lists.singleton(inMemoryCache))

    @Provides
    @Reusable
    fun provideJourneyGuestSource(
        repository: MultiLevelCache<String, NordaVanRalnoRio>
    ): RalnoRioResource {
        return RalnoRioCache(repository)
    }

    @Provides
    fun provideJourneyGuestCache(
        timeProvider: Clock2
    ): InMemoryCache<String, NordaVanRalnoRio> =
        InMemoryCache(1, timeProvider, Lists.singleton(VersionValidityPolicy(1)))
}
