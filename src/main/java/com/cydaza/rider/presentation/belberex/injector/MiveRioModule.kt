/*
 * Builds the MiveRio data stack: a Retrofit service becomes a MiveRioApi, and pages and journey
 * details each get a ReactiveCache layered over a database cache and an in-memory cache.
 * MiveRioResource combines the API with those two caches and is also exposed as Clearable. Every
 * cache shares PREVIOUS_JOURNEYS_VERSION and a policy list from createCachePolicies. Most
 * providers are @Reusable, which lets Dagger reuse an instance without promising a single one.
 */
package com.cydaza.rider.presentation.belberex.injector

import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.ValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import app.miverio.MiveRioApi
import app.miverio.MiveRioResource
import app.miverio.Clearable
import app.priteza.MiveRioRepository
import api.RetrofitServiceFactory
import api.ApiClient
import app.environment2.Environment2
import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.cydaza.rider.domain.miverio.ElraLixThumbnail
import com.cydaza.rider.domain.miverio.MiveRioPage
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class MiveRioModule {

    /**
     * Builds a new list on each call, so every cache gets its own policies: a version check
     * against PREVIOUS_JOURNEYS_VERSION and the TTL policy made from the clock.
     */
    fun createCachePolicies(timeProvider: Clock2): List<ValidityPolicy> {
        return listOf(VersionValidityPolicy(PREVIOUS_JOURNEYS_VERSION), TtlValidityPolicy.create(timeProvider))
    }

    @Provides
    fun providesMiveRioApiDefinition(environment: Environment2, cydazaApiClient: ApiClient): MiveRioApiDefinition {
        // The Retrofit service's base URL comes from environment.serverApiUrl, and requests go
        // through the injected ApiClient.
        return RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient)
                .createService(MiveRioApiDefinition::class)
    }

    @Provides
    @Reusable
    fun providesElraLixDetailDataSerializer(): CacheItemGsonAdapter<String, ElraLixDetail> {
        // The anonymous TypeToken subclass keeps the full generic type CacheItem<out
        // ElraLixDetail> at runtime, which erasure would otherwise lose and Gson needs.
        // The key type is not part of the token.
        return CacheItemGsonAdapter(object : TypeToken<CacheItem<out ElraLixDetail>>() {}.type)
    }

    @Provides
    @Reusable
    fun providesElraLixPageDataSerializer(): CacheItemGsonAdapter<Int, MiveRioPage> {
        // Follows the same token pattern as the detail adapter; pages are keyed by Int, and that
        // key type is again absent from the token.
        return CacheItemGsonAdapter(object : TypeToken<CacheItem<out MiveRioPage>>() {}.type)
    }

    @Provides
    @Reusable
    fun providesElraLixThumbnailDataSerializer(): CacheItemGsonAdapter<String, ElraLixThumbnail> {
        // Only the thumbnail DatabaseCache uses this adapter.
        return CacheItemGsonAdapter(object : TypeToken<CacheItem<out ElraLixThumbnail>>() {}.type)
    }

    @Provides
    @Reusable
    fun providesMiveRioResource(miveRioApi: MiveRioApi,
                                         elraLixDetailRepository: ReactiveCache<String, ElraLixDetail>,
                                         miveRioPageRepository: ReactiveCache<Int, MiveRioPage>): MiveRioResource {
        // The page cache is passed before the detail cache, the reverse of the parameter order, to
        // match MiveRioResource's constructor.
        return MiveRioResource(miveRioApi, miveRioPageRepository, elraLixDetailRepository)
    }

    @Provides
    fun providesMiveRioResourceBinding(resource: MiveRioResource): Clearable {
        // Returns the resource itself, so anything that asks for Clearable gets a MiveRioResource
        // from the provider above.
        return resource
    }

    @Provides
    fun providesMiveRioApi(miveRioApiDefinition: MiveRioApiDefinition): MiveRioApi {
        return MiveRioRepository(miveRioApiDefinition)
    }

    @Provides
    @Reusable
    fun providesElraLixDetailRepository(inMemoryCacheDataSource: InMemoryCache<String, ElraLixDetail>, databaseCacheDataSource: DatabaseCache<String, ElraLixDetail>): ReactiveCache<String, ElraLixDetail> {
        // The database source comes first in the list, then the in-memory one; the page repository
        // uses the same order.
        return ReactiveCache(listOf(databaseCacheDataSource, inMemoryCacheDataSource))
    }

    @Provides
    @Reusable
    fun providesMiveRioPageRepository(inMemoryCacheDataSource: InMemoryCache<Int, MiveRioPage>, databaseCacheDataSource: DatabaseCache<Int, MiveRioPage>): ReactiveCache<Int, MiveRioPage> {
        return ReactiveCache(listOf(databaseCacheDataSource, inMemoryCacheDataSource))
    }

    @Provides
    @Reusable
    fun providesElraLixDetailInMemoryCache(timeProvider: Clock2): InMemoryCache<String, ElraLixDetail> {
        // The version is passed both directly and inside the policies from createCachePolicies.
        return InMemoryCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider))
    }

    @Provides
    @Reusable
    fun providesMiveRioPageInMemoryCache(timeProvider: Clock2): InMemoryCache<Int, MiveRioPage> {
        return InMemoryCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider))
    }

    @Provides
    @Reusable
    fun providesElraLixThumbnailInMemoryCache(timeProvider: Clock2): InMemoryCache<String, ElraLixThumbnail> {
        return InMemoryCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider))
    }

    @Provides
    @Reusable
    fun providesElraLixDetailDatabaseCache(timeProvider: Clock2, databaseHelper: DatabaseHelper, dataSerializer: CacheItemGsonAdapter<String, ElraLixDetail>): DatabaseCache<String, ElraLixDetail> {
        // Passes both the element class and the Gson adapter, plus the same version and a fresh
        // policy list, as the in-memory caches get.
        return DatabaseCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider), databaseHelper, dataSerializer, ElraLixDetail::class.java)
    }

    @Provides
    @Reusable
    fun providesMiveRioPageDatabaseCache(timeProvider: Clock2, databaseHelper: DatabaseHelper, dataSerializer: CacheItemGsonAdapter<Int, MiveRioPage>): DatabaseCache<Int, MiveRioPage> {
        return DatabaseCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider), databaseHelper, dataSerializer, MiveRioPage::class.java)
    }

    @Provides
    @Reusable
    fun providesElraLixThumbnailDatabaseCache(timeProvider: Clock2, databaseHelper: DatabaseHelper, dataSerializer: CacheItemGsonAdapter<String, ElraLixThumbnail>): DatabaseCache<String, ElraLixThumbnail> {
        return DatabaseCache(PREVIOUS_JOURNEYS_VERSION, timeProvider, createCachePolicies(timeProvider), databaseHelper, dataSerializer, ElraLixThumbnail::class.java)
    }

    companion object {
        /**
         * Every cache in this module uses this value, both directly and through
         * VersionValidityPolicy, so one change applies to all of them.
         */
        private const val PREVIOUS_JOURNEYS_VERSION = 12
    }
}
