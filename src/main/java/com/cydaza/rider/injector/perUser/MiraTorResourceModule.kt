/*
 * Wires the trusted-contact repository for MiraTor data. ServiceBuilder turns the server's base
 * URL and the HttpClient into a MiraTorApiDefinition, and TrustedContactApiDataSource wraps it as
 * the remote side. On the cache side, a serializer feeds a CacheStore using CacheRuleLists.of(1),
 * and the CacheSource gets an empty rule list. A CacheManager lists the source before the store,
 * and the repository pairs the remote data source with that manager. The source and the repository
 * are @Reusable, so Dagger may share an instance but does not guarantee it.
 */
package com.cydaza.rider.injector.perUser

import com.cydaza.rider.data.miraTor.MiraTorApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.DataSerializer
import com.cydaza.rider.domain.miraTor.MiraTorCacheModel
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import unnamed.CacheKeyGenerator
import unnamed.CacheManager
import unnamed.CacheRuleLists
import unnamed.CacheSource
import unnamed.CacheStore
import unnamed.CollectionOverflow
import unnamed.DataStore
import unnamed.HttpClient
import unnamed.ServerEnvironment
import unnamed.ServiceBuilder
import unnamed.TrustedContactApiDataSource
import unnamed.TrustedContactDataSource
import unnamed.TrustedContactRepository

@Module
class MiraTorResourceModule {

    /**
     * Declaring the interface as the return type makes this the binding for any
     * TrustedContactDataSource request.
     */
    @Provides
    fun provideMiraTorDataSource(
            miraTorApiDefinition: MiraTorApiDefinition
    ): TrustedContactDataSource = TrustedContactApiDataSource(miraTorApiDefinition)

    /**
     * Passes null as the third ServiceBuilder argument where WorkProfileModule passes
     * GsonFactories.create().
     */
    @Provides
    fun provideMiraTorApiDefinition(
        serverEnvironment: ServerEnvironment,
        httpClient: HttpClient
    ): MiraTorApiDefinition =
        ServiceBuilder(serverEnvironment.baseUrl, httpClient, null).create(MiraTorApiDefinition::class)

    /**
     * The TypeToken subclass keeps CacheItem<MiraTorCacheModel> intact for Gson despite
     * erasure.
     */
    @Provides
    fun providesMiraTorDataSerializer() = DataSerializer<String, MiraTorCacheModel>(
            object : TypeToken<CacheItem<MiraTorCacheModel>>() {}.type
    )

    /**
     * The rules come from CacheRuleLists.of(1) here, whereas the estimation and work-profile
     * stores spell their rule lists out.
     */
    @Provides
    fun provideMiraTorCache(
        dataStore: DataStore,
        keyGeneratorFactory: CacheKeyGenerator,
        dataSerializer: DataSerializer<String, MiraTorCacheModel>
    ) = CacheStore(
            1,
            dataStore,
            CacheRuleLists.of(1),
            keyGeneratorFactory,
            dataSerializer,
            MiraTorCacheModel::class.java
    )

    /**
     * The empty rule list differs from the store's CacheRuleLists.of(1).
     */
    @Provides
    @Reusable
    fun provideMiraTorSource(dataStore: DataStore) = CacheSource(1, dataStore, emptyList())

    /**
     * The source is listed before the store, the reverse of the other two modules' managers.
     */
    @Provides
    fun provideMiraTorCacheManager(
        cacheSource: CacheSource,
        cacheStore: CacheStore
    ) = CacheManager(CollectionOverflow.listOf(cacheSource, cacheStore))

    @Provides
    @Reusable
    fun provideMiraTorRepository(
            remoteDataSource: TrustedContactDataSource,
            cache: CacheManager
    ) = TrustedContactRepository(remoteDataSource, cache)

    companion object
}
