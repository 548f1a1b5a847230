/*
 * Wires the work-profile repository. ServiceBuilder, given the base URL, the HttpClient and a
 * GsonFactories converter, produces the API definition that WorkProfileApiDataSource wraps. A
 * CacheStore keyed by WorkProfileKeyGenerator uses DefaultRule(1) and a one-minute TimedRule, and
 * the CacheSource uses CacheRuleLists.of(1). A CacheManager lists the store and then the source,
 * and WorkProfileRepository combines it with the remote data source. Most providers are @Reusable,
 * which lets Dagger share instances without promising it; the API definition and the manager are
 * built fresh on each request.
 */
package com.cydaza.rider.injector.perUser

import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.DataSerializer
import com.cydaza.rider.domain.workprofile.WorkProfileInformation
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import unnamed.CacheManager
import unnamed.CacheRuleLists
import unnamed.CacheSource
import unnamed.CacheStore
import unnamed.CollectionOverflow
import unnamed.DataStore
import unnamed.DefaultRule
import unnamed.GsonFactories
import unnamed.HttpClient
import unnamed.ServerEnvironment
import unnamed.ServiceBuilder
import unnamed.TimedRule
import unnamed.WorkProfileApiDataSource
import unnamed.WorkProfileDataSource
import unnamed.WorkProfileKeyGenerator
import unnamed.WorkProfileRepository

@Module
class WorkProfileModule {

    @Provides
    fun provideWorkProfileDataSource(
            workProfileApiDefinition: WorkProfileApiDefinition
    ): WorkProfileDataSource = WorkProfileApiDataSource(workProfileApiDefinition)

    /**
     * Unlike the MiraTor API, this one is built with GsonFactories.create() as the third
     * ServiceBuilder argument.
     */
    @Provides
    fun provideWorkProfileApiDefinition(
            serverEnvironment: ServerEnvironment,
            httpClient: HttpClient
    ): WorkProfileApiDefinition =
            ServiceBuilder(
                    serverEnvironment.baseUrl,
                    httpClient,
                    GsonFactories.create()
            ).create(WorkProfileApiDefinition::class)

    /**
     * Takes the dedicated WorkProfileKeyGenerator rather than the shared CacheKeyGenerator. Its
     * one-minute TimedRule is shorter than the estimation cache's five minutes.
     */
    @Provides
    @Reusable
    fun provideWorkProfileCache(
            dataStore: DataStore,
            keyGeneratorFactory: WorkProfileKeyGenerator,
            dataStoreSerializer: DataSerializer<String, WorkProfileInformation>
    ): CacheStore = CacheStore(
            1,
            dataStore,
            CollectionOverflow.listOf(DefaultRule(1), TimedRule(1, TimeUnit.MINUTES, dataStore)),
            keyGeneratorFactory, dataStoreSerializer, WorkProfileInformation::class.java
    )

    /**
     * Dagger keys this binding on the full type DataSerializer<String, WorkProfileInformation>, so
     * changing either type argument would leave provideWorkProfileCache without a matching
     * binding.
     */
    @Provides
    @Reusable
    fun providesWorkProfileInformationDataSerializer() = DataSerializer<String, WorkProfileInformation>(
            object : TypeToken<CacheItem<WorkProfileInformation>>() {}.type
    )

    @Provides
    @Reusable
    fun provideWorkProfileSource(dataStore: DataStore) = CacheSource(1, dataStore, CacheRuleLists.of(1))

    /**
     * The parameters and the list both put the store before the source.
     */
    @Provides
    fun provideWorkProfileCacheManager(
            cacheStore: CacheStore,
            cacheSource: CacheSource
    ): CacheManager = CacheManager(CollectionOverflow.listOf(cacheStore, cacheSource))

    /**
     * Reusing the repository does not pin the manager, because provideWorkProfileCacheManager is
     * unscoped.
     */
    @Provides
    @Reusable
    fun provideWorkProfileRepository(
            dataSource: WorkProfileDataSource,
            cacheManager: CacheManager
    ): WorkProfileRepository = WorkProfileRepository(dataSource, cacheManager)

    companion object
}
