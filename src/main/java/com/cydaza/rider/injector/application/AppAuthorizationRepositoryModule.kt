/*
 * Provides singleton caches for OAuthAuthorizationForUser, merging a Gson-backed database cache
 * and an in-memory cache into one ReactiveCache. Both caches use VERSION_CODE as their own
 * version. Both also receive the same injected VersionValidityPolicy singleton, which this module
 * creates from that constant. Every binding is @Singleton, so the component holds one instance of
 * each.
 */
package com.cydaza.rider.injector.application

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import javax.inject.Singleton

@Module
open class AppAuthorizationRepositoryModule {

    @Provides
    @Singleton
    fun providesAppUserDataSerializer(): CacheItemGsonAdapter<String, OAuthAuthorizationForUser> {
        val type: Type = object : TypeToken<CacheItem<OAuthAuthorizationForUser>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Provides
    @Singleton
    fun provideAuthorizationInMemoryDataSource(
        cachePolicyVersion: VersionValidityPolicy,
        timeProvider: Clock2
    ): InMemoryCache<String, OAuthAuthorizationForUser> {
        return InMemoryCache(
            VERSION_CODE,
            timeProvider,
            listOf(cachePolicyVersion)
        )
    }

    @Provides
    @Singleton
    open fun provideAuthorizationCompositeDataSource(
        inMemoryCacheDataSource: InMemoryCache<String, OAuthAuthorizationForUser>,
        databaseCacheDataSource: DatabaseCache<String, OAuthAuthorizationForUser>
    ): ReactiveCache<String, OAuthAuthorizationForUser> {
        return ReactiveCache(
            listOf(
                databaseCacheDataSource,
                inMemoryCacheDataSource
            )
        )
    }

    /**
     * This is an unqualified binding of VersionValidityPolicy. Any module in the same component
     * that injects that type, such as the AppUserRepositoryModule caches, may receive this
     * version-1 policy.
     */
    @Provides
    @Singleton
    fun provideCachePolicyVersion(): VersionValidityPolicy {
        return VersionValidityPolicy(VERSION_CODE)
    }

    @Provides
    @Singleton
    fun provideAuthorizationDatabaseDataSource(
        cachePolicyVersion: VersionValidityPolicy,
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, OAuthAuthorizationForUser>
    ): DatabaseCache<String, OAuthAuthorizationForUser> {
        return DatabaseCache(
            VERSION_CODE,
            timeProvider,
            listOf(cachePolicyVersion),
            databaseHelper,
            dataSerializer,
            OAuthAuthorizationForUser::class.java
        )
    }

    companion object {
        const val VERSION_CODE = 1
    }
}
