/*
 * Dagger wiring for remote settings. Firebase Remote Config, set up with a one-hour minimum fetch
 * interval and app defaults, backs a RemoteConfigRepository data source. A ReactiveCache built
 * from an in-memory layer and a database layer stores LocalRemoteSetting values keyed by String.
 * RemoteSettingsRepository joins that source and cache, and the clear, save, read and sync use
 * cases are each built over the repository. The class and provideRemoteConfigDataSource are open,
 * so a subclass module can replace the data source.
 */
package com.cydaza.rider.remotesettings

import injection.Clock
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.remoteconfig.RemoteConfigRepository
import app.remotesettings2.ClearRemoteSettings
import app.remotesettings2.ClearRemoteSettingsUseCase
import app.remotesettings2.RemoteConfigDefaults
import app.remotesettings2.RemoteSettingSaver
import app.remotesettings2.RemoteSettingsDataSource
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsReaderImpl
import app.remotesettings2.RemoteSettingsRepository
import app.remotesettings2.RemoteSettingsSync
import app.remotesettings2.RemoteSettingsSyncUseCase
import app.remotesettings2.SaveRemoteSettingUseCase
import analytics2.AnalyticsTracker
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.reflect.TypeToken

import dagger.Provides
import dagger.Reusable
import dagger.Module

import experiments.ExperimentResource

import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor

import java.util.concurrent.TimeUnit

@Module
open class RemoteSettingsModule {

    /**
     * This value is both the cache version and the VersionValidityPolicy argument for the memory and
     * database caches, so changing it changes all four.
     */
    private val cacheCapacity = 2

    /**
     * Unscoped, so Dagger builds a new use case for each injection, all wrapping the injected
     * repository.
     */
    @Provides
    fun provideRemoteSettingsAdapter(remoteSettings: RemoteSettingsRepository): ClearRemoteSettings =
        ClearRemoteSettingsUseCase(remoteSettings)

    @Provides
    fun provideRemoteSettingsWrapper(remoteSettings: RemoteSettingsRepository): RemoteSettingSaver =
        SaveRemoteSettingUseCase(remoteSettings)

    @Provides
    fun provideLocalCache(timeProvider: Clock,
                          databaseHelper: SharedDatabaseHelper,
                          serializer: CacheItemGsonAdapter<String, LocalRemoteSetting>): DatabaseCache<String, LocalRemoteSetting> {
        // The same cacheCapacity value goes in as the stored version and as the policy argument,
        // so the two cannot drift apart within this cache.
        return DatabaseCache(
            database = databaseHelper,
            cacheVersion = cacheCapacity,
            serializer = serializer,
            clazz = LocalRemoteSetting::class.java,
            policies = listOf(VersionValidityPolicy(cacheCapacity)),
            timeProvider = timeProvider
        )
    }

    @Provides
    fun provideRemoteSettingsSource(remoteSettings: RemoteSettingsRepository): RemoteSettingsReader =
        RemoteSettingsReaderImpl(remoteSettings)

    @Provides
    @Reusable
    fun provideLocalRemoteSettingSerializer(): CacheItemGsonAdapter<String, LocalRemoteSetting> {
        // The anonymous TypeToken subclass keeps the generic argument
        // CacheItem<LocalRemoteSetting> at runtime, which a plain class literal would lose to
        // erasure; Gson needs it to rebuild the nested value type.
        val type = object : TypeToken<CacheItem<LocalRemoteSetting>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Provides
    fun provideCompositeDatasource(
        memoryDatasource: InMemoryCache<String, LocalRemoteSetting>,
        dataBaseDatasource: DatabaseCache<String, LocalRemoteSetting>
    ) : ReactiveCache<String, LocalRemoteSetting> =
        ReactiveCache(listOf(memoryDatasource, dataBaseDatasource))

    /**
     * Uses the same cacheCapacity value as the database layer for both version and policy.
     */
    @Provides
    fun provideMemoryDatasource(
        timeProvider: Clock
    ): InMemoryCache<String, LocalRemoteSetting> = InMemoryCache(
        version = cacheCapacity,
        policies = listOf(VersionValidityPolicy(cacheCapacity)),
        timeProvider = timeProvider
    )

    /**
     * The sync use case also takes a scheduler, analytics and experiments, so its wiring differs
     * from the thin repository-only wrappers above.
     */
    @Provides
    fun provideRemoteSettingsUpdater(threadScheduler: SchedulerProvider2,
                                     remoteSettings: RemoteSettingsRepository,
                                     analyticsService: AnalyticsTracker,
                                     experimentResource: ExperimentResource): RemoteSettingsSync =
        RemoteSettingsSyncUseCase(threadScheduler, remoteSettings, analyticsService, experimentResource)

    @Provides
    fun provideFirebaseRemoteConfig(
        firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings,
        remoteConfigDefaults: RemoteConfigDefaults
    ): FirebaseRemoteConfig {
        // getInstance returns the shared default-app instance, so these settings and defaults
        // apply to every user of it. Both setters are asynchronous and this method returns without
        // waiting for them. Since the method is unscoped, each injection applies them again.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(firebaseRemoteConfigSettings)
            setDefaultsAsync(remoteConfigDefaults.defaults)
        }
    }

    @Provides
    fun provideRemoteConfigDefaults(): RemoteConfigDefaults = RemoteConfigDefaults()

    @Provides
    @Reusable
    open fun provideRemoteConfigDataSource(
        remoteConfig: FirebaseRemoteConfig,
        threadExecutor: ThreadExecutor
    ): RemoteSettingsDataSource {
        return RemoteConfigRepository(remoteConfig, threadExecutor)
    }

    @Provides
    fun provideRemoteConfigSettings(): FirebaseRemoteConfigSettings {
        // One hour is 3600 seconds; Firebase serves cached values instead of fetching from the
        // server within that interval.
        val cacheExpiration = TimeUnit.HOURS.toSeconds(1)
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
    }

    @Provides
    @Reusable
    fun provideRemoteSettings(remoteSettings: RemoteSettingsDataSource,
                              localCache: ReactiveCache<String, LocalRemoteSetting>
    ): RemoteSettingsRepository = RemoteSettingsRepository(remoteSettings, localCache)


}
