/*
 * Builds the loyalty data stack. RiderofitServiceFactory creates a service definition for the
 * environment's server URL, and that definition is wrapped as LoyaltyApi. Loyalty status and
 * loyalty details each get a reusable in-memory cache with a time-based validity policy, wrapped
 * in ReactiveCache. Progress entries get a database cache with a version validity policy and a
 * Gson serializer. LoyaltyResource combines the API, the three caches and analytics, and the level
 * use case and its analytics wrapper sit on top of it.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import analytics.AnalyticsService
import androidx.compose.runtime.internal.StabilityInferred
import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.environment2.Environment
import app.loyalty3.LoyaltyLevelSource as GetLoyaltyLevelAnalytics
import app.loyalty3.LoyaltyLevelProvider as GetLoyaltyLevelAnalyticsImpl
import app.loyalty5.LoyaltyApiRepository
import loyalty3.LoyaltyApi
import loyalty3.LoyaltyUseCase as LoyaltyResource
import app.loyalty4.LoyaltyLevelSource as GetLoyaltyLevel
import app.loyalty4.LoyaltyLevelUseCase as GetLoyaltyLevelUseCase
import app.loyalty4.IsLoyaltyAvailable
import app.cache2.InMemoryCache
import time.Clock

@StabilityInferred(parameters = 1)
@Module
open class LoyaltyResourceModule {

    @Provides
    fun provideLoyaltyApi(
        definition: LoyaltyApiDefinition
    ) : LoyaltyApi = LoyaltyApiRepository(definition)

    /**
     * Unscoped: each LoyaltyApi request builds a new RetrofitServiceFactory from
     * environment.serverApiUrl and the injected ApiClient, then creates a new service from it.
     */
    @Provides
    fun provideLoyaltyApiDefinition(
        environment: Environment,
        client: ApiClient
    ) : LoyaltyApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(LoyaltyApiDefinition::class)


    @Provides
    @Reusable
    fun provideLoyaltyStatusCache(
        timeProvider: Clock
    ) : InMemoryCache<String, LoyaltyStatus> = InMemoryCache(
        6,
        timeProvider,
        listOf(
            TtlValidityPolicy.TimeKeyFactory.create(
                timeProvider
            )
        )
    )

    /**
     * ReactiveCache gets a one-element list of sources. This provider is unscoped, so each
     * consumer gets a new wrapper around the reusable in-memory cache.
     */
    @Provides
    fun provideLoyaltyStatusRepository(
        inMemoryCacheDataSource: InMemoryCache<String, LoyaltyStatus>
    ) : ReactiveCache<String, LoyaltyStatus> = ReactiveCache(
        listOf(
            inMemoryCacheDataSource
        )
    )


    /**
     * Same first argument 6 and the same Clock-based TTL policy as the status cache above. The two
     * literals are separate, so changing one leaves the other unchanged.
     */
    @Provides
    @Reusable
    fun provideLoyaltyDetailsCache(
        timeProvider: Clock
    ) : InMemoryCache<String, LoyaltyDetails> = InMemoryCache(
        6,
        timeProvider,
        listOf(
            TtlValidityPolicy.TimeKeyFactory.create(
                timeProvider
            )
        )
    )

    /**
     * Unscoped wrapper around the reusable details cache; the list holds that single in-memory
     * source.
     */
    @Provides
    fun provideLoyaltyDetailsRepository(
        inMemoryCacheDataSource: InMemoryCache<String, LoyaltyDetails>
    ) : ReactiveCache<String, LoyaltyDetails> = ReactiveCache(
        listOf(
            inMemoryCacheDataSource
        )
    )

    /**
     * The anonymous TypeToken subclass keeps the generic type CacheItem<out LoyaltyStatus> at
     * runtime, which erasure would otherwise lose, so Gson can rebuild the nested LoyaltyStatus.
     */
    @Provides
    fun providesDataSerializer() : CacheItemGsonAdapter<String, LoyaltyStatus> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out LoyaltyStatus>>() {}.type)

    /**
     * Same TypeToken pattern for progress entries; this is the serializer the database cache below
     * receives.
     */
    @Provides
    fun providesLoyaltyProgressDataSerializer() : CacheItemGsonAdapter<String, LoyaltyProgressEntry> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out LoyaltyProgressEntry>>() {}.type)

    @Provides
    fun provideLoyaltyProgressDatabase(
        timeProvider: Clock,
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, LoyaltyProgressEntry>
    ) : DatabaseCache<String, LoyaltyProgressEntry> = DatabaseCache(
        6,
        timeProvider,
        listOf(
            VersionValidityPolicy(6)
        ),
        databaseHelper,
        dataSerializer,
        LoyaltyProgressEntry::class.java
    )

    /**
     * Unscoped: each consumer gets a new ReactiveCache whose only source is a freshly provided
     * DatabaseCache.
     */
    @Provides
    fun provideLoyaltyProgressRepository(
        inDiskCacheDataSource: DatabaseCache<String, LoyaltyProgressEntry>
    ) : ReactiveCache<String, LoyaltyProgressEntry> = ReactiveCache(
        listOf(
            inDiskCacheDataSource
        )
    )

    /**
     * Arguments are positional: API, then the status, details and progress caches, then analytics.
     * The three ReactiveCache parameters differ only in their value type, so Dagger resolves each
     * one by its full generic key.
     */
    @Provides
    fun provideLoyaltyResource(
        loyaltyApi: LoyaltyApi,
        loyaltyStatusRepository: ReactiveCache<String, LoyaltyStatus>,
        loyaltyDetailsRepository: ReactiveCache<String, LoyaltyDetails>,
        loyaltyProgressRepository: ReactiveCache<String, LoyaltyProgressEntry>,
        analyticsService: AnalyticsService
    ) : LoyaltyResource = LoyaltyResource(
        loyaltyApi,
        loyaltyStatusRepository,
        loyaltyDetailsRepository,
        loyaltyProgressRepository,
        analyticsService
    )

    @Provides
    @Reusable
    fun provideGetLoyaltyLevel(
        isLoyaltyAvailable : IsLoyaltyAvailable,
        loyaltyResource: LoyaltyResource
    ) : GetLoyaltyLevel = GetLoyaltyLevelUseCase(
        isLoyaltyAvailable = isLoyaltyAvailable,
        resource = loyaltyResource
    )

    /**
     * Wraps the GetLoyaltyLevel binding above; this is the aliased type that
     * DefaultLoyaltyPartnersViewModel takes in the partners module.
     */
    @Provides
    @Reusable
    fun provideGetLoyaltyAnalyticsLevel(
        getLoyaltyLevelUseCase: GetLoyaltyLevel
    ) : GetLoyaltyLevelAnalytics = GetLoyaltyLevelAnalyticsImpl(
        getLoyaltyLevelUseCase
    )

    companion object
}
