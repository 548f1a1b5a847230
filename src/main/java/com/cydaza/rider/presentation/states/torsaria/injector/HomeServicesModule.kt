/*
 * Assembles home-service storage and use cases. Persisted IDs keyed by String go into a database
 * cache and an in-memory cache, both at version 1, which are combined into one ReactiveCache.
 * HomeServiceRepository joins that cache with the Retrofit-backed HomeServicesSource.
 * HomeServicesRepository and SaveHomeServiceCommand are both built on top of that repository
 * together with the SchedulerProvider. Because the repository is @Reusable, the reader and the
 * saver may end up sharing one instance.
 */
package com.cydaza.rider.presentation.states.torsaria.injector

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.homeservices.HomeServiceSaver
import app.homeservices.HomeServicesProvider
import app.homeservices.HomeServicesRepository
import app.homeservices.HomeServicesSource
import app.homeservices.SaveHomeServiceCommand
import app.homeservices2.HomeServicesRepositoryImpl
import time.Clock
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.homeservices.HomeServiceRepository
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID
import com.google.gson.reflect.TypeToken
import app.environment2.Environment
import scheduling.SchedulerProvider

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class HomeServicesModule {

    /**
     * Values are written through the Gson adapter from providesDataSerializer into the shared
     * database helper. The cache version and its VersionValidityPolicy both carry 1, and so does
     * the in-memory layer.
     */
    @Reusable
    @Provides
    fun provideDatabaseCacheDataSource(
        timeProvider: Clock,
        dataSerializer: CacheItemGsonAdapter<String, PersistedHomeServiceID>,
        databaseHelper: SharedDatabaseHelper,

        ): DatabaseCache<String, PersistedHomeServiceID> =
        DatabaseCache<String, PersistedHomeServiceID>(
            cacheVersion = 1,
            timeProvider = timeProvider,
            policies = listOf(VersionValidityPolicy(1)),
            serializer = dataSerializer,
            clazz = PersistedHomeServiceID::class.java,
            database = databaseHelper,
        )

    /**
     * This layer gets only a clock and a version policy. No serializer or database is involved.
     */
    @Reusable
    @Provides
    fun provideInMemoryCacheDataSource(
        timeProvider: Clock,
    ): InMemoryCache<String, PersistedHomeServiceID> =
        InMemoryCache<String, PersistedHomeServiceID>(
            version = 1,
            timeProvider = timeProvider,
            policies = listOf(VersionValidityPolicy(1)),
        )

    /**
     * The database layer is listed first and the in-memory layer second. That list is the only
     * place the order of the two layers is set.
     */
    @Reusable
    @Provides
    fun provideHomeServicesRepository(
        databaseCacheDataSource: DatabaseCache<String, PersistedHomeServiceID>,
        inMemoryCacheDataSource: InMemoryCache<String, PersistedHomeServiceID>
    ): ReactiveCache<String, PersistedHomeServiceID> =
        ReactiveCache(listOf(
            databaseCacheDataSource,
            inMemoryCacheDataSource
        ))

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, PersistedHomeServiceID> {
        // The anonymous TypeToken subclass keeps the full generic type
        // CacheItem<PersistedHomeServiceID> at runtime, which a class literal would lose to
        // erasure.
        val type = object : TypeToken<CacheItem<PersistedHomeServiceID>>() {}.type
        // Unscoped, so each DatabaseCache built here receives its own adapter.
        return CacheItemGsonAdapter(type)
    }

    /**
     * The repository comes from provideHomeServicesResource, and the scheduler provider is passed
     * second.
     */
    @Provides
    fun provideHomeServicesInteractor(
        threadScheduler: SchedulerProvider,
        resource: HomeServiceRepository): HomeServicesProvider =
        HomeServicesRepository(resource, threadScheduler)

    /**
     * This is the network side of HomeServiceRepository, wrapping the Retrofit definition below.
     */
    @Provides
    fun provideHomeServicesApi(apiDefinition: HomeServicesApiDefinition): HomeServicesSource =
        HomeServicesRepositoryImpl(apiDefinition)

    /**
     * Built with the same server URL and client pattern as the other API definitions.
     */
    @Provides
    fun provideHomeServicesApiDefinition(environment: Environment, client: ApiClient): HomeServicesApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(HomeServicesApiDefinition::class)

    /**
     * Combines the remote source with the two-level cache built above.
     */
    @Reusable
    @Provides
    fun provideHomeServicesResource(
        api: HomeServicesSource,
        repo: ReactiveCache<String, PersistedHomeServiceID>): HomeServiceRepository =
        HomeServiceRepository(api, repo)

    /**
     * Shares the same HomeServiceRepository binding as provideHomeServicesInteractor.
     */
    @Provides
    fun provideHomeServicesUseCase(
        resource: HomeServiceRepository,
        threadScheduler: SchedulerProvider
    ): HomeServiceSaver =
        SaveHomeServiceCommand(resource, threadScheduler)

    companion object
}
