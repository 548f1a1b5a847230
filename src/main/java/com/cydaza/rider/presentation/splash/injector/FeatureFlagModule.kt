/*
 * Assembles the feature flag stack. A Retrofit definition feeds FeatureFlagApiClient as the remote
 * list source. Two cache pairs, each a database layer plus an in-memory layer, are wrapped in
 * ReactiveCache, one pair for FeatureFlag entries and one for LocallyModifiedFeatureFlag entries.
 * FeatureFlagRepository combines the remote source, both caches and analytics into the
 * FeatureFlagResource that FeatureFlagUpdater and FeatureFlagsUseCase consume along with the
 * scheduler. The cache layers are @Reusable, but the repository and the ReactiveCache wrappers are
 * unscoped, so each consumer gets its own FeatureFlagRepository.
 */
package com.cydaza.rider.presentation.splash.injector

import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.ValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment
import app.injection.Clock
import com.cydaza.rider.data.featureflag.FeatureFlagApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.featureflag.FeatureFlag
import com.cydaza.rider.domain.featureflag.FeatureFlagRepository
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import featureflag2.FeatureFlagKey
import featureflag2.FeatureFlagListSource
import featureflag2.FeatureFlagResource
import featureflag2.FeatureFlagUpdate
import featureflag2.FeatureFlagUpdater
import featureflag2.FeatureFlagsUseCase
import featureflag2.FeatureFlagsUseCaseContract
import featureflagdata.FeatureFlagApiClient
import scheduling.SchedulerProvider2

/**
 * The class and three of its provider methods are open, so a subclass can replace the loader,
 * resource or use case bindings when an instance of that subclass is handed to the component.
 */
@Module
open class FeatureFlagModule {

    @Provides
    open fun provideFeatureFlagLoader(
        threadScheduler: SchedulerProvider2,
        featureFlagResource: FeatureFlagResource
    ): FeatureFlagUpdate = FeatureFlagUpdater(
        threadScheduler = threadScheduler,
        featureFlagResource = featureFlagResource
    )

    /**
     * Builds the service against environment.serverApiUrl with the shared ApiClient; because the
     * method is unscoped, a new RetrofitServiceFactory is constructed on every injection.
     */
    @Provides
    fun provideFeatureFlagApiDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment
    ): FeatureFlagApiDefinition =
        RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = cydazaApiClient
        ).createService(FeatureFlagApiDefinition::class)

    /**
     * The anonymous TypeToken subclass keeps the full generic type CacheItem<out FeatureFlag> at
     * runtime, which Gson needs because type erasure would otherwise leave only CacheItem.
     */
    @Provides
    fun providesAppUserDataSerializer(): CacheItemGsonAdapter<FeatureFlagKey, FeatureFlag> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out FeatureFlag>>() {}.type)

    @Provides
    fun provideFeatureFlagApi(
        featureFlagApiDefinition: FeatureFlagApiDefinition
    ): FeatureFlagListSource = FeatureFlagApiClient(featureFlagApiDefinition)

    @Provides
    fun provideFeatureFlagCacheRepository(
        databaseCacheDataSource: DatabaseCache<FeatureFlagKey, FeatureFlag>,
        memoryCacheDataSource: InMemoryCache<FeatureFlagKey, FeatureFlag>
    ): ReactiveCache<FeatureFlagKey, FeatureFlag> =
        ReactiveCache(listOf(databaseCacheDataSource, memoryCacheDataSource))

    @Provides
    open fun provideFeatureFlagResource(
        api: FeatureFlagListSource,
        featureFlagRepository: ReactiveCache<FeatureFlagKey, FeatureFlag>,
        locallyModifiedFeatureFlagRepository: ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag>,
        analyticsService: AnalyticsTracker
    ): FeatureFlagResource = FeatureFlagRepository(
        featureFlagApi = api,
        featureFlagRepository = featureFlagRepository,
        locallyModifiedFeatureFlagRepository = locallyModifiedFeatureFlagRepository,
        analyticsService = analyticsService
    )

    @Reusable
    @Provides
    fun provideDatabaseFeatureFlagDataSource(
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<FeatureFlagKey, FeatureFlag>,
        timeProvider: Clock
    ): DatabaseCache<FeatureFlagKey, FeatureFlag> = DatabaseCache(
        cacheVersion = 4,
        timeProvider = timeProvider,
        database = databaseHelper,
        serializer = dataSerializer,
        clazz = FeatureFlag::class.java,
        policies = listOf(VersionValidityPolicy(4), TtlValidityPolicy.factory.create(timeProvider))
    )

    /**
     * Only VersionValidityPolicy is listed for locally modified flags. Unlike the FeatureFlag
     * database and memory sources, this list has no TtlValidityPolicy.
     */
    @Reusable
    @Provides
    fun provideDatabaseLocallyModifiedDataSource(
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>,
        timeProvider: Clock
    ): DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag> = DatabaseCache(
        cacheVersion = 4,
        timeProvider = timeProvider,
        database = databaseHelper,
        serializer = dataSerializer,
        clazz = LocallyModifiedFeatureFlag::class.java,
        policies = listOf<ValidityPolicy>(VersionValidityPolicy(4))
    )

    /**
     * In-memory counterpart of the locally modified database source, with the same version value
     * and the same single version policy; the policy list is passed as the third argument by
     * position.
     */
    @Reusable
    @Provides
    fun provideMemoryLocallyModifiedDataSource(
        timeProvider: Clock
    ): InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag> = InMemoryCache(
        version = 4,
        timeProvider = timeProvider,
        listOf(VersionValidityPolicy(4))
    )

    @Reusable
    @Provides
    fun provideMemoryFeatureFlagDataSource(
        timeProvider: Clock
    ): InMemoryCache<FeatureFlagKey, FeatureFlag> = InMemoryCache(
        version = 4,
        timeProvider = timeProvider,
        policies = listOf(VersionValidityPolicy(4), TtlValidityPolicy.factory.create(timeProvider))
    )

    @Provides
    open fun provideFeatureFlagStore(
        threadScheduler: SchedulerProvider2,
        featureFlagResource: FeatureFlagResource
    ): FeatureFlagsUseCaseContract =
        FeatureFlagsUseCase(threadScheduler = threadScheduler, featureFlagResource = featureFlagResource)

    /**
     * Pairs the locally modified database and memory sources in one ReactiveCache, listed in the
     * same database-then-memory order as the FeatureFlag cache.
     */
    @Provides
    fun provideLocallyModifiedCacheRepository(
        locallyModifiedDatasource: DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag>,
        localModifiedInMemoryDatasource: InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag>
    ): ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag> =
        ReactiveCache(listOf(locallyModifiedDatasource, localModifiedInMemoryDatasource))

    @Provides
    fun providesLocallyModifiedFeatureFlagSerializer(): CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out LocallyModifiedFeatureFlag>>() {}.type)

    companion object
}
