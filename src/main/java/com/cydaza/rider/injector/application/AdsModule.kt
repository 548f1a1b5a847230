/*
 * Wires the advertisement feature. A version-8 database cache and a version-8 in-memory cache are
 * merged into a ReactiveCache. An AdvertisementConfigurationManager combines that cache with
 * remote settings, an impression sender, the app user manager and the authorization repository.
 * Impressions go through a Retrofit AdvertisementApiDefinition, created for the environment's
 * server API URL and wrapped as an AdvertisementImpressionSender. The ImpressionTracker and the
 * tracking-side AdvertisementDataSource are both thin wrappers over the manager. Because the
 * manager binding is unscoped, each of those wrappers receives its own manager instance rather
 * than a shared one.
 */
package com.cydaza.rider.injector.application

import app.advertisement.AdvertisementImpressionSource
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import app.injection.Clock2
import app.remotesettings2.RemoteSettingsRepository
import app.user3.AppUserManager
import authorization3.AuthorizationRepository
import api.RetrofitServiceFactory
import com.cydaza.rider.data.ads.AdvertisementApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager
import com.cydaza.rider.domain.ads.AdvertisementDataSource
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.lang.reflect.Type
import rider.ads.tracking.AdvertisementImpressionSender
import rider.ads.tracking.AdvertisementDataSource as ImpressionAdvertisementDataSource
import rider.ads.tracking.ImpressionTracker
import rider.ads.tracking.ImpressionTrackerImpl

@Module
class AdsModule {

    /**
     * Despite its name, this binds ImpressionTracker, implemented over the configuration manager
     * rather than over any remote source.
     */
    @Provides
    fun provideAdsRemoteDataSource(resource: AdvertisementConfigurationManager): ImpressionTracker {
        return ImpressionTrackerImpl(resource)
    }

    @Provides
    fun provideAdsApi(definition: AdvertisementApiDefinition): AdvertisementImpressionSender {
        return AdvertisementImpressionSource(definition)
    }

    /**
     * Unscoped, so every request builds a new RetrofitServiceFactory and service from the current
     * Environment2 serverApiUrl.
     */
    @Provides
    fun provideAdvertisementApiDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): AdvertisementApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client
        ).createService(AdvertisementApiDefinition::class)
    }

    @Reusable
    @Provides
    fun provideAdsCompositeDataSource(
        inMemoryCacheDataSource: InMemoryCache<String, AdvertisementConfiguration>,
        databaseCacheDataSource: DatabaseCache<String, AdvertisementConfiguration>
    ): ReactiveCache<String, AdvertisementConfiguration> {
        // The database source comes first even though the in-memory source is the first parameter.
        // Keep this order if ReactiveCache's behaviour depends on it.
        return ReactiveCache(
            listOf(
                databaseCacheDataSource,
                inMemoryCacheDataSource
            )
        )
    }

    @Provides
    fun provideAdsRepository(
        repository: ReactiveCache<String, AdvertisementConfiguration>,
        remoteSettings: RemoteSettingsRepository,
        api: AdvertisementImpressionSender,
        appUserResource: AppUserManager,
        appAuthorizationResource: AuthorizationRepository
    ): AdvertisementConfigurationManager {
        return AdvertisementConfigurationManager(
            repository,
            remoteSettings,
            api,
            appUserResource,
            appAuthorizationResource
        )
    }

    /**
     * The return type is the tracking package's AdvertisementDataSource. It is imported under an
     * alias because the domain class built here has the same simple name.
     */
    @Provides
    fun provideAdsTracker(resource: AdvertisementConfigurationManager): ImpressionAdvertisementDataSource {
        return AdvertisementDataSource(resource)
    }

    @Reusable
    @Provides
    fun provideAdsDatabaseDataSource(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, AdvertisementConfiguration>
    ): DatabaseCache<String, AdvertisementConfiguration> {
        // Version 8 serves as both the cache version and the policy's version.
        // provideAdsInMemoryDataSource repeats it as a separate literal, so both must change
        // together.
        val versionCode = 8
        return DatabaseCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode)),
            databaseHelper,
            dataSerializer,
            AdvertisementConfiguration::class.java
        )
    }

    @Reusable
    @Provides
    fun providesAdsDataDataSerializer(): CacheItemGsonAdapter<String, AdvertisementConfiguration> {
        // The TypeToken captures CacheItem<AdvertisementConfiguration> together with its type
        // argument, which erasure would otherwise drop.
        val type: Type = object : TypeToken<CacheItem<AdvertisementConfiguration>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Reusable
    @Provides
    fun provideAdsInMemoryDataSource(
        timeProvider: Clock2
    ): InMemoryCache<String, AdvertisementConfiguration> {
        val versionCode = 8
        return InMemoryCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode), )
        )
    }

    companion object
}
