/*
 * Wires the per-user MibeNix configuration. A Retrofit service for the server API is wrapped as a
 * MibeNixApi, and MibeNixConfigurationRepository joins it with a ReactiveCache of configurations.
 * The only cache source is an in-memory cache with version and TTL checks, so cached
 * configurations are never written to a database. UserUseCaseModule is pulled in through includes,
 * so its bindings join any component that installs this module.
 */
package com.cydaza.rider.injector.perUser

import api.ApiClient
import api.RetrofitServiceFactory
import mibenix.MibeNixApi
import mibenix.MibeNixConfigurationRepository
import mibenix.MibeNixConfigurationSource
import asset.api.model.MibeNixConfigurationRepository as MibeNixApiClient
import app.cache.CacheDataSource
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.movo.data.configuration.MibeNixConfigurationApiDefinition
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import app.environment2.Environment
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.di15.UserUseCaseModule
import app.cache2.InMemoryCache
import com.google.gson.reflect.TypeToken

@Module(includes = [UserUseCaseModule::class])
internal class MibeNixConfigurationModule {

    /**
     * The CacheDataSource argument resolves to the InMemoryCache bound further down, and the list
     * holds that single source.
     */
    @Provides
    @Reusable
    fun provideMibeNixConfigurationRepository(databaseCacheDataSource: CacheDataSource<String, MibeNixConfiguration>): ReactiveCache<String, MibeNixConfiguration> {
        return ReactiveCache(listOf(databaseCacheDataSource))
    }

    /**
     * MibeNixApiClient is an import alias for asset.api.model.MibeNixConfigurationRepository,
     * which is a different class from the mibenix.MibeNixConfigurationRepository built below.
     */
    @Provides
    @Reusable
    fun provideMibeNixConfigurationApi(mibeNixConfigurationApiDefinition: MibeNixConfigurationApiDefinition): MibeNixApi =
        MibeNixApiClient(mibeNixConfigurationApiDefinition)

    @Provides
    fun provideMibeNixConfigurationApiDefinition(environment: Environment, client: ApiClient): MibeNixConfigurationApiDefinition =
            RetrofitServiceFactory(environment.serverApiUrl, client).createService(MibeNixConfigurationApiDefinition::class)

    /**
     * The cache and its version policy both use 3, plus a TTL policy on the shared Clock. The
     * InMemoryCache is exposed only as CacheDataSource, which is the type the ReactiveCache
     * provider asks for.
     */
    @Provides
    @Reusable
    fun provideMibeNixConfigurationCache(timeProvider: Clock): CacheDataSource<String, MibeNixConfiguration> =
         InMemoryCache(3, timeProvider, listOf(VersionValidityPolicy(3),
                 TtlValidityPolicy.factory.create(timeProvider)))

    @Provides
    fun provideMibeNixConfigurationResource(mibeNixConfigurationApi: MibeNixApi, repository: ReactiveCache<String, MibeNixConfiguration>): MibeNixConfigurationSource {
        return MibeNixConfigurationRepository(repository, mibeNixConfigurationApi)
    }

    /**
     * The TypeToken subclass keeps CacheItem's generic argument at runtime, so Gson can rebuild
     * MibeNixConfiguration.
     */
    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, MibeNixConfiguration> =
            CacheItemGsonAdapter((object : TypeToken<CacheItem<out MibeNixConfiguration>>() {}).type)

    companion object
}
