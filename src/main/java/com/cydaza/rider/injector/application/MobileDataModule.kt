/*
 * Builds a two-level MobileData cache: an in-memory cache and a database cache on the
 * SharedDatabaseHelper, joined in a ReactiveCache with the database cache listed first. Both
 * caches and their policies take their version from the single cacheVersion constant, so changing
 * it once changes all four uses. Every provider is @Reusable, which lets Dagger hand out a shared
 * instance when it chooses to.
 */
package com.cydaza.rider.injector.application

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.mobiledata.MobileData
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.cache2.InMemoryCache

@Module
internal class MobileDataModule {

    /**
     * This is a plain helper, not a provider. Each call makes a new version-only policy, so
     * neither cache has a TTL.
     */
    fun cachePolicy() = VersionValidityPolicy(cacheVersion)

    @Provides
    @Reusable
    fun providesMobileDataDataSerializer() =
            CacheItemGsonAdapter<String, MobileData>((object : TypeToken<CacheItem<out MobileData>>() {}).type)

    @Provides
    @Reusable
    fun provideInMemoryCache(timeProvider: Clock) : InMemoryCache<String, MobileData> =
            InMemoryCache(cacheVersion, timeProvider, listOf(cachePolicy()))

    /**
     * Uses SharedDatabaseHelper, like the host cache, and the same cacheVersion for the cache and
     * its policy.
     */
    @Provides
    @Reusable
    fun provideDatabaseCache(
            timeProvider: Clock,
            databaseHelper: SharedDatabaseHelper,
            dataSerializer: CacheItemGsonAdapter<String, MobileData>
    ): DatabaseCache<String, MobileData> {
        return DatabaseCache(cacheVersion,
                timeProvider,
                listOf(cachePolicy()),
                databaseHelper,
                dataSerializer,
                MobileData::class.java)
    }

    @Provides
    @Reusable
    fun provideMobileDataRepository(
            inMemoryCacheDataSource: InMemoryCache<String, MobileData>,
            databaseCacheDataSource: DatabaseCache<String, MobileData>
    ): ReactiveCache<String, MobileData> =
            ReactiveCache(listOf(databaseCacheDataSource, inMemoryCacheDataSource))

    companion object {
        // @JvmField exposes cacheVersion to Java as a static field of the module class.
        @JvmField
        val cacheVersion = 1
    }
}
