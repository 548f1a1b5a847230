/*
 * Provides storage for LocationPopupDisplayDate values keyed by String. A Gson adapter feeds a
 * database cache, which is combined with an in-memory cache into one ReactiveCache. That cache is
 * then handed to LocationPopupDisplayStore. Both cache layers carry version 1 and a matching
 * VersionValidityPolicy.
 */
package com.cydaza.rider.presentation.states.torsaria.injector

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import time.Clock
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate
import com.google.gson.reflect.TypeToken
import locationpopup.LocationPopupDisplayStore

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class LocationPopupModule {

    @Provides
    fun providesLocationPopupDataSerializer(): CacheItemGsonAdapter<String, LocationPopupDisplayDate> {
        // The TypeToken subclass keeps the nested generic type CacheItem<LocationPopupDisplayDate>
        // at runtime, so the adapter can read and write the wrapped value.
        val type = object : TypeToken<CacheItem<LocationPopupDisplayDate>>() {}.type
        // Unscoped: a new adapter is created each time one is requested.
        return CacheItemGsonAdapter(type)
    }

    /**
     * Stores values through the adapter above. The class literal and the serializer must both
     * refer to LocationPopupDisplayDate.
     */
    @Reusable
    @Provides
    fun provideDatabaseCacheDataSource(
        timeProvider: Clock,
        dataSerializer: CacheItemGsonAdapter<String, LocationPopupDisplayDate>,
        dbHelper: SharedDatabaseHelper
    ): DatabaseCache<String, LocationPopupDisplayDate> =
        DatabaseCache(
            cacheVersion = 1,
            timeProvider = timeProvider,
            policies = listOf(VersionValidityPolicy(1)),
            serializer = dataSerializer,
            clazz = LocationPopupDisplayDate::class.java,
            database = dbHelper
        )

    /**
     * Holds values only in memory, with no serializer. Its version 1 matches the database layer's.
     */
    @Reusable
    @Provides
    fun provideInMemoryCacheDataSource(
        timeProvider: Clock,
    ): InMemoryCache<String, LocationPopupDisplayDate> =
        InMemoryCache<String, LocationPopupDisplayDate>(
            version = 1,
            timeProvider = timeProvider,
            policies = listOf(VersionValidityPolicy(1)),
        )

    /**
     * The database layer comes first in the list and the in-memory layer second.
     */
    @Reusable
    @Provides
    fun provideLocationPopupRepository(
        databaseCacheDataSource: DatabaseCache<String, LocationPopupDisplayDate>,
        inMemoryCacheDataSource: InMemoryCache<String, LocationPopupDisplayDate>
    ): ReactiveCache<String, LocationPopupDisplayDate> =
        ReactiveCache(listOf(
            databaseCacheDataSource,
            inMemoryCacheDataSource
        ))

    /**
     * The store only sees the combined cache, not the individual layers.
     */
    @Reusable
    @Provides
    fun provideLocationPopupUseCase(repository: ReactiveCache<String, LocationPopupDisplayDate>): LocationPopupDisplayStore =
        LocationPopupDisplayStore(repository)

    companion object
}
