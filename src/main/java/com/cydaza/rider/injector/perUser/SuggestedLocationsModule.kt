/*
 * Dagger module that wires the suggested-locations feature. It builds a Retrofit service for
 * SuggestionsApiDefinition against the environment's server URL and wraps it in a
 * SuggestionsRepository, which is exposed as SuggestionsApi. SuggestedLocationsResource pairs that
 * API with a ReactiveCache built from a database cache and an in-memory cache, both keyed by
 * String. Both cache sources are built from the same CACHE_VERSION, the injected clock, and a
 * VersionValidityPolicy for the current app version.
 */
package com.cydaza.rider.injector.perUser

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.VersionValidityPolicy
import app.injection.Clock2
import collections.ListUtils
import collections.Lists
import com.cydaza.rider.data.suggestion.SuggestionsApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.environment2.Environment2
import app.cache2.InMemoryCache
import place.search.SuggestedLocationsResource
import place.search.SuggestionsApi
import suggestions.SuggestionsRepository
import version.AppVersion

@Module
open class SuggestedLocationsModule {
    /**
     * Binds the SuggestionsApi interface to the SuggestionsRepository instance, so anyone
     * injecting the interface gets the Retrofit-backed repository.
     */
    @Provides
    fun providesSuggestionsApi(
        suggestionsApiClient: SuggestionsRepository
    ): SuggestionsApi =
        suggestionsApiClient

    @Provides
    fun providesSuggestionsApiClient(
        suggestionsApiDefinition: SuggestionsApiDefinition
    ): SuggestionsRepository =
        SuggestionsRepository(suggestionsApiDefinition)

    @Provides
    fun providesSuggestionsApiDefinition(
        environment: Environment2,
        client: ApiClient,
    ): SuggestionsApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(SuggestionsApiDefinition::class)

    /**
     * This provider is open so a subclass can supply a different cache. The list passes the
     * database source first and the in-memory source second, and ReactiveCache receives them in
     * that order.
     */
    @Provides
    open fun providesSuggestionsCache(
        inMemoryCacheDataSource: InMemoryCache<String, SuggestedLocation>,
        databaseCacheDataSource: DatabaseCache<String, SuggestedLocation>,
    ): ReactiveCache<String, SuggestedLocation> =
        ReactiveCache(
            ListUtils.of(
                arrayOf<CacheDataSource<String, SuggestedLocation>>(
                    databaseCacheDataSource,
                    inMemoryCacheDataSource
                )
            )
        )

    @Provides
    fun providesSuggestionsRepository(
        suggestionsApi: SuggestionsApi,
        suggestionsRepository: ReactiveCache<String, SuggestedLocation>,
    ): SuggestedLocationsResource =
        SuggestedLocationsResource(suggestionsApi, suggestionsRepository)

    /**
     * This provider has no scope, so each injection creates a new DatabaseCache over the shared
     * DatabaseHelper.
     */
    @Provides
    fun providesDatabaseCacheDataSource(
        timeProvider: Clock2,
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, SuggestedLocation>,
    ): DatabaseCache<String, SuggestedLocation> =
        DatabaseCache(
            CACHE_VERSION,
            timeProvider,
            Lists.of(
                VersionValidityPolicy(AppVersion.current())
            ),
            databaseHelper,
            dataSerializer,
            SuggestedLocation::class.java
        )

    @Reusable
    @Provides
    fun providesInMemoryCacheDataSource(
        timeProvider: Clock2,
    ): InMemoryCache<String, SuggestedLocation> =
        InMemoryCache(
            CACHE_VERSION,
            timeProvider,
            Lists.of(
                VersionValidityPolicy(AppVersion.current()),
            )
        )

    /**
     * The anonymous TypeToken subclass keeps the generic type CacheItem<out SuggestedLocation> at
     * runtime, so Gson can deserialize items despite type erasure.
     */
    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, SuggestedLocation> =
        CacheItemGsonAdapter(object :
            TypeToken<CacheItem<out SuggestedLocation>>() {}.type)

    companion object {
        // Both cache sources use this version, so changing it changes the version passed to both
        // caches together.
        const val CACHE_VERSION = 1
    }
}
