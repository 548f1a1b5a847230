/*
 * Wires configuration loading. ConfigurationApiDefinition is a Retrofit service for the
 * environment's server API URL, and ApiConfigurationRepository wraps it as the ConfigurationApi.
 * ConfigurationResource combines that API with a ReactiveCache made of a version-4 database cache
 * and a version-4 in-memory cache. ConfigurationProviderImpl then exposes the resource using a
 * SchedulerProvider2. Only the caches, the composite cache and the API are @Reusable. The
 * resource, provider, serializer and service definition are built anew for each injection.
 */
package com.cydaza.rider.injector.application

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.configuration2.ConfigurationApi
import app.configuration2.ConfigurationProvider
import app.configuration2.ConfigurationProviderImpl
import app.configuration2.ConfigurationResource
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import app.injection.Clock2
import api.RetrofitServiceFactory
import com.cydaza.rider.data.configuration.ConfigurationApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.configuration.Configuration
import com.google.gson.reflect.TypeToken
import configuration.data.ApiConfigurationRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.lang.reflect.Type
import scheduling.SchedulerProvider2

@Module
class ConfigurationModule {

    @Reusable
    @Provides
    fun provideConfigurationCompositeDataSource(
        diskDataSource: DatabaseCache<String, Configuration>,
        memoryDataSource: InMemoryCache<String, Configuration>
    ): ReactiveCache<String, Configuration> {
        // Disk source first, memory second; any order-dependent ReactiveCache behaviour follows
        // this list.
        return ReactiveCache(listOf(diskDataSource, memoryDataSource))
    }

    @Provides
    fun provideConfigurationStore(configurationResource: ConfigurationResource, threadScheduler: SchedulerProvider2): ConfigurationProvider {
        return ConfigurationProviderImpl(configurationResource, threadScheduler)
    }

    @Provides
    fun provideConfigurationResource(
        configurationApi: ConfigurationApi,
        repository: ReactiveCache<String, Configuration>
    ): ConfigurationResource {
        // The constructor takes the cache first and the API second, the reverse of this method's
        // parameters.
        return ConfigurationResource(
            repository,
            configurationApi
        )
    }

    @Provides
    @Reusable
    fun provideConfigurationApi(configurationApiDefinition: ConfigurationApiDefinition): ConfigurationApi {
        return ApiConfigurationRepository(configurationApiDefinition)
    }

    @Provides
    fun provideConfigurationApiDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): ConfigurationApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client
        ).createService(ConfigurationApiDefinition::class)
    }

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, Configuration> {
        // Unscoped, so each request gets a new adapter. The anonymous TypeToken keeps
        // Configuration as CacheItem's type argument despite erasure.
        val type: Type = object : TypeToken<CacheItem<Configuration>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Reusable
    @Provides
    fun provideConfigurationDatabaseDataSource(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, Configuration>
    ): DatabaseCache<String, Configuration> {
        // The cache version and the policy version are the same 4. The in-memory provider repeats
        // the literal, so a change must be made in both places.
        val versionCode = 4
        return DatabaseCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode)),
            databaseHelper,
            dataSerializer,
            Configuration::class.java
        )
    }

    @Reusable
    @Provides
    fun provideConfigurationInMemoryDataSource(
        timeProvider: Clock2
    ): InMemoryCache<String, Configuration> {
        val versionCode = 4
        return InMemoryCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode), )
        )
    }

    companion object
}
