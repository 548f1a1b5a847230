/*
 * Builds the cache stack for support chat sessions. A database cache and an in-memory cache, each
 * with a version policy of 2 and a TTL policy, are combined into a ReactiveCache.
 * SupportChatSessionRepository wraps that cache as the SupportChatSessionResource, and the fetch
 * and save use cases both take it. The Gson adapter serializes session items for the database
 * layer only.
 */
package com.cydaza.rider.presentation.supportchat.injector

import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.support.chat.SupportChatSession
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import supportchat.SupportChatSessionFetcher
import supportchat.SupportChatSessionFetcherImpl
import supportchat.SupportChatSessionRepository
import supportchat.SupportChatSessionResource
import supportchat.SupportChatSessionSaver
import supportchat.SupportChatSessionWriter

@Module
class SupportChatSessionModule {
    /**
     * Passes the layers with the database first and memory second; swapping them changes the order
     * ReactiveCache receives them in.
     */
    @Provides
    fun provideCacheRepository(
        databaseCacheDataSource: DatabaseCache<String, SupportChatSession>,
        inMemoryCacheDataSource: InMemoryCache<String, SupportChatSession>
    ): ReactiveCache<String, SupportChatSession> =
        ReactiveCache(
            listOf(databaseCacheDataSource, inMemoryCacheDataSource)
        )

    @Provides
    fun provideGetLastSupportChatSessionUseCase(
        supportChatSessionResource: SupportChatSessionResource
    ): SupportChatSessionFetcher = SupportChatSessionFetcherImpl(supportChatSessionResource)

    @Provides
    fun provideSaveSupportChatSessionUseCase(
        supportChatSessionResource: SupportChatSessionResource
    ): SupportChatSessionWriter = SupportChatSessionSaver(supportChatSessionResource)

    /**
     * The anonymous TypeToken keeps the generic type CacheItem<out SupportChatSession> at runtime
     * despite erasure, so Gson can turn stored JSON back into session items.
     */
    @Provides
    fun providesSupportChatSessionDataSerializer():
        CacheItemGsonAdapter<String, SupportChatSession> =
        CacheItemGsonAdapter(
            object : TypeToken<CacheItem<out SupportChatSession>>() {}.type
        )

    @Provides
    fun provideDatabaseCacheDataSource(
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, SupportChatSession>,
        timeProvider: Clock2
    ): DatabaseCache<String, SupportChatSession> {
        // The version policy here and the cacheVersion argument are both 2; keep them equal when
        // changing the stored session format.
        val validityPolicies = listOf(
            VersionValidityPolicy(2),
            TtlValidityPolicy.forDatabaseCache(timeProvider)
        )
        return DatabaseCache(
            cacheVersion = 2,
            timeProvider = timeProvider,
            policies = validityPolicies,
            database = databaseHelper,
            serializer = dataSerializer,
            clazz = SupportChatSession::class.java
        )
    }

    @Provides
    fun provideInMemoryCacheDataSource(timeProvider: Clock2): InMemoryCache<String, SupportChatSession> {
        // Mirrors the database setup with the same version 2, but takes its TTL policy from the
        // in-memory factory.
        val validityPolicies = listOf(
            VersionValidityPolicy(2),
            TtlValidityPolicy.forInMemoryCache(timeProvider)
        )
        return InMemoryCache(
            version = 2,
            timeProvider = timeProvider,
            policies = validityPolicies
        )
    }

    @Reusable
    @Provides
    fun provideSupportChatSessionResource(
        supportChatSessionRepository: ReactiveCache<String, SupportChatSession>
    ): SupportChatSessionResource = SupportChatSessionRepository(supportChatSessionRepository)

    companion object
}
