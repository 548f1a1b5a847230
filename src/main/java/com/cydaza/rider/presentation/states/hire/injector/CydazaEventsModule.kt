/*
 * Dagger module that builds a two-tier cache of CydazaAnalyticsEventKey values keyed by String and
 * hands it to the analytics tracker. The Gson serializer feeds the database tier, and both tiers
 * go into one ReactiveCache. That cache, with AnalyticsResource and the scheduler provider, backs
 * KeyedAnalyticsTracker, which is exposed as AnalyticsTracker. The cache pieces are @Reusable, so
 * Dagger may share an instance but does not promise one; the tracker is unscoped and is built anew
 * per request.
 */
package com.cydaza.rider.presentation.states.hire.injector

import analytics.AnalyticsResource
import analytics.AnalyticsTracker
import analytics.KeyedAnalyticsTracker
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.cache2.InMemoryCache
import scheduling.SchedulerProvider2
import app.injection.Clock2

@Module
class CydazaEventsModule {
    companion object

    @Reusable
    @Provides
    fun createDatabaseCacheDataSource(
        timeProvider: Clock2,
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, CydazaAnalyticsEventKey>
    ): DatabaseCache<String, CydazaAnalyticsEventKey> {
        // Database entries are judged by two policies: a version policy for version 1 and a TTL
        // policy whose time comes from the injected clock.
        val validityPolicies = listOf(
            VersionValidityPolicy(1),
            TtlValidityPolicy.create(timeProvider)
        )
        // The class token is passed with the serializer to the cache, which is tied to the schema
        // version 1 and the clock.
        return DatabaseCache(
            1,
            timeProvider,
            validityPolicies,
            databaseHelper,
            dataSerializer,
            CydazaAnalyticsEventKey::class.java
        )
    }

    // Gson type of the serialized cache items
    @Reusable
    @Provides
    fun providesAnalyticsDataDataSerializer(): CacheItemGsonAdapter<String, CydazaAnalyticsEventKey> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out CydazaAnalyticsEventKey>>() {}.type)

    @Reusable
    @Provides
    fun createInMemoryCacheDataSource(
        timeProvider: Clock2
    ): InMemoryCache<String, CydazaAnalyticsEventKey> {
        // Unlike the database tier, the in-memory tier gets only the version policy and no TTL
        // policy.
        val validityPolicy = listOf(VersionValidityPolicy(1))
        return InMemoryCache(1, timeProvider, validityPolicy)
    }

    @Reusable
    @Provides
    fun createCacheRepository(
        inMemoryCacheDataSource: InMemoryCache<String, CydazaAnalyticsEventKey>,
        databaseCacheDataSource: DatabaseCache<String, CydazaAnalyticsEventKey>
    ): ReactiveCache<String, CydazaAnalyticsEventKey> {
        // ReactiveCache receives the tiers in this order, database first and in-memory second, so
        // swapping them changes the list it works over.
        return ReactiveCache(
            listOf(
                databaseCacheDataSource,
                inMemoryCacheDataSource
            )
        )
    }

    /**
     * This has no scope annotation, so each injection gets its own KeyedAnalyticsTracker over the
     * cache from createCacheRepository.
     */
    @Provides
    fun createAnalyticsEventsResource(
        eventRepository: ReactiveCache<String, CydazaAnalyticsEventKey>,
        analyticsResource: AnalyticsResource,
        threadScheduler: SchedulerProvider2
    ): AnalyticsTracker =
        KeyedAnalyticsTracker(
            eventRepository,
            analyticsResource,
            threadScheduler
        )
}
