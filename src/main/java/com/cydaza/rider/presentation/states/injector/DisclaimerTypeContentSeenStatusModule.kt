/*
 * Dagger module that builds a two-tier cache of DisclaimerTypeContentSeenStatus values keyed by
 * String, with a database tier and an in-memory tier. It wraps that cache in DisclaimerSeenStorage
 * and exposes a read side (DisclaimerSeenQuery) and a write side (DisclaimerSeenMarker) over the
 * same DisclaimerSeenStore binding. Both tiers use a 30-day TTL policy built from the injected
 * clock. The cache and the store are @Reusable; the query and the marker are unscoped.
 */
package com.cydaza.rider.presentation.states.injector

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.TtlValidityPolicy
import app.cache.ValidityPolicy
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import here2.DisclaimerSeenChecker
import here2.DisclaimerSeenMarker
import here2.DisclaimerSeenMarkerImpl
import here2.DisclaimerSeenQuery
import here2.DisclaimerSeenStorage
import here2.DisclaimerSeenStore
import app.cache2.InMemoryCache
import app.injection.Clock2
import java.util.concurrent.TimeUnit

@Module
class DisclaimerTypeContentSeenStatusModule {
    companion object

    fun createSeenStatusExpiry(timeProvider: Clock2): ValidityPolicy =
        TtlValidityPolicy(30, TimeUnit.DAYS, timeProvider)

    @Provides
    @Reusable
    fun createSeenStatusRepository(
        inMemoryCacheDataSource: InMemoryCache<String, DisclaimerTypeContentSeenStatus>,
        databaseCacheDataSource: DatabaseCache<String, DisclaimerTypeContentSeenStatus>
    ): ReactiveCache<String, DisclaimerTypeContentSeenStatus> {
        // The tiers are passed database first and in-memory second, the same order the analytics
        // events module uses.
        return ReactiveCache(
            listOf(
                databaseCacheDataSource,
                inMemoryCacheDataSource
            )
        )
    }

    @Provides
    @Reusable
    fun createSeenStatusResource(
        repository: ReactiveCache<String, DisclaimerTypeContentSeenStatus>
    ): DisclaimerSeenStore =
        DisclaimerSeenStorage(repository)

    /**
     * This cache uses SharedDatabaseHelper rather than the DatabaseHelper that the analytics
     * events cache uses. Its only validity policy is the 30-day TTL, with no version policy.
     */
    @Provides
    @Reusable
    fun createSeenStatusDatabaseCache(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus>
    ): DatabaseCache<String, DisclaimerTypeContentSeenStatus> {
        val validityPolicies = listOf(
            createSeenStatusExpiry(timeProvider)
        )
        return DatabaseCache(
            1,
            timeProvider,
            validityPolicies,
            databaseHelper,
            dataSerializer,
            DisclaimerTypeContentSeenStatus::class.java
        )
    }

    /**
     * The in-memory tier applies the same 30-day TTL as the database tier. The analytics events
     * in-memory tier, by contrast, uses only a version policy.
     */
    @Provides
    @Reusable
    fun createSeenStatusInMemoryCache(
        timeProvider: Clock2
    ): InMemoryCache<String, DisclaimerTypeContentSeenStatus> {
        val validityPolicies = listOf(
            createSeenStatusExpiry(timeProvider)
        )
        return InMemoryCache(1, timeProvider, validityPolicies)
    }

    // Gson type of the serialized cache items
    @Provides
    @Reusable
    fun providesDisclaimerTypeContentStatusDataSerializer(): CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus> =
        CacheItemGsonAdapter(object : TypeToken<CacheItem<out DisclaimerTypeContentSeenStatus>>() {}.type)

    @Provides
    fun createSeenStatusQuery(
        resource: DisclaimerSeenStore,
    ): DisclaimerSeenQuery =
        DisclaimerSeenChecker(resource)

    @Provides
    fun createSeenStatusMarker(
        resource: DisclaimerSeenStore,
    ): DisclaimerSeenMarker =
        DisclaimerSeenMarkerImpl(resource)
}
