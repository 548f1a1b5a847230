/*
 * Supplies the Dagger bindings for caching EstimationKeyStatus values. A Gson-backed serializer
 * feeds a CacheStore, and the store and a CacheSource each get their own copy of the same rule
 * list: DefaultRule(1) followed by a five-minute TimedRule over the shared DataStore. A
 * CacheManager combines the two, listing the store first, and a CacheInvalidator wraps that
 * manager. None of the providers carries a scope annotation, so each injection builds a fresh
 * chain.
 */
package com.cydaza.rider.injector

import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.DataSerializer
import com.cydaza.rider.domain.estimate.EstimationKeyStatus
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import unnamed.CacheInvalidator
import unnamed.CacheKeyGenerator
import unnamed.CacheManager
import unnamed.CacheSource
import unnamed.CacheStore
import unnamed.CollectionOverflow
import unnamed.DataStore
import unnamed.DefaultRule
import unnamed.TimedRule

@Module
class EstimationCacheInvalidatorModule {

    /**
     * The invalidator gets whatever CacheManager binding the component resolves, which here is
     * provideEstimationCacheManager.
     */
    @Provides
    fun provideCacheInvalidator(
            cacheManager: CacheManager
    ) = CacheInvalidator(cacheManager)

    /**
     * Gson reads the generic argument from the anonymous subclass's superclass, so it can
     * deserialize CacheItem<EstimationKeyStatus> and not a raw CacheItem.
     */
    @Provides
    fun provideEstimationKeyStatusDataSerializer() = DataSerializer<String, EstimationKeyStatus>(
            object : TypeToken<CacheItem<EstimationKeyStatus>>() {}.type
    )

    /**
     * The rule list is built separately from the one in provideEstimationCacheSource, so changing
     * the timeout here leaves the source's five minutes as they are.
     */
    @Provides
    fun provideEstimationKeyStatusCache(
            dataStore: DataStore,
            keyGeneratorFactory: CacheKeyGenerator,
            dataSerializer: DataSerializer<String, EstimationKeyStatus>
    ) = CacheStore(
            1,
            dataStore,
            CollectionOverflow.listOf(DefaultRule(1), TimedRule(5, TimeUnit.MINUTES, dataStore)),
            keyGeneratorFactory,
            dataSerializer,
            EstimationKeyStatus::class.java
    )

    @Provides
    fun provideEstimationCacheSource(dataStore: DataStore) = CacheSource(
            1,
            dataStore,
            CollectionOverflow.listOf(DefaultRule(1), TimedRule(5, TimeUnit.MINUTES, dataStore))
    )

    /**
     * The store comes before the source in this list, while MiraTorResourceModule passes them the
     * other way round.
     */
    @Provides
    fun provideEstimationCacheManager(
            cacheSource: CacheSource,
            cacheStore: CacheStore
    ) = CacheManager(CollectionOverflow.listOf(cacheStore, cacheSource))

    companion object
}
