/*
 * Dagger module that wires the beta-distribution status feature. A FirebaseAppDistribution
 * instance is wrapped in AppDistributionUpdater as the BetaDistributionApi. A two-level cache of
 * BetaRecordsData (database and in-memory) is built and handed to BetaRecordsStore.
 * BetaStatusRepository then combines the API, the store, build resources, remote settings and
 * schedulers into the BetaStatusSource. Providers marked @Reusable let Dagger reuse an instance,
 * while provideFirebaseAppDistribution and provideAppDistributionService are unscoped and run on
 * every request.
 */
package com.cydaza.rider.appdistribution

import appdistribution.BetaDistributionApi
import appdistribution.BetaRecordsStore
import appdistribution.BetaStatusRepository
import appdistribution.BetaStatusSource
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.appdistribution.BetaRecordsData
import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.distribution.factories.AppDistributionUpdater
import flavor.AppBuildResource
import app.cache2.InMemoryCache
import app.remotesettings2.RemoteSettingsRepository
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import app.injection.Clock2

@Module
open class AppDistributionModule {

    @Provides
    fun provideFirebaseAppDistribution(): FirebaseAppDistribution =
        FirebaseAppDistribution.getInstance()

    @Provides
    @Reusable
    fun provideBetaRecordsUseCase(
        repository: ReactiveCache<String, BetaRecordsData>,
    ): BetaRecordsStore {
        return BetaRecordsStore(repository)
    }

    @Provides
    @Reusable
    fun provideBetaRecordsDataSource(
        inMemoryCache: InMemoryCache<String, BetaRecordsData>,
        databaseCache: DatabaseCache<String, BetaRecordsData>,
    ): ReactiveCache<String, BetaRecordsData> {
        // The database cache is listed before the in-memory cache; changing this order changes the
        // hierarchy handed to ReactiveCache.
        val cacheHierarchy = listOf(
            databaseCache,
            inMemoryCache,
        )
        return ReactiveCache(cacheHierarchy)
    }

    @Provides
    @Reusable
    fun provideBetaRecordsInMemoryCache(
        timeProvider: Clock2,
    ): InMemoryCache<String, BetaRecordsData> =
        InMemoryCache(
            SETTINGS_VERSION,
            timeProvider,
            listOf(
                VersionValidityPolicy(SETTINGS_VERSION),
            ),
        )

    @Provides
    @Reusable
    fun provideBetaRecordsDataSerializer(): CacheItemGsonAdapter<String, BetaRecordsData> {
        // The anonymous TypeToken subclass keeps the full generic type CacheItem<BetaRecordsData>
        // at runtime, which type erasure would otherwise drop, so the adapter can rebuild the
        // nested payload type.
        val typeToken = object : TypeToken<CacheItem<BetaRecordsData>>() {}
        return CacheItemGsonAdapter(typeToken.type)
    }

    @Provides
    @Reusable
    fun provideBetaRecordsDatabaseCache(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, BetaRecordsData>,
    ): DatabaseCache<String, BetaRecordsData> =
        DatabaseCache(
            SETTINGS_VERSION,
            timeProvider,
            listOf(
                VersionValidityPolicy(SETTINGS_VERSION),
            ),
            databaseHelper,
            dataSerializer,
            BetaRecordsData::class.java,
        )

    @Provides
    @Reusable
    open fun provideAppDistributor(
        firebaseAppDistribution: FirebaseAppDistribution,
        threadExecutor: ThreadExecutor,
    ): BetaDistributionApi =
        AppDistributionUpdater(
            firebaseAppDistribution = firebaseAppDistribution,
            threadExecutor = threadExecutor,
        )

    @Provides
    fun provideAppDistributionService(
        threadScheduler: SchedulerProvider2,
        appDistribution: BetaDistributionApi,
        appBuildResource: AppBuildResource,
        remoteSettings: RemoteSettingsRepository,
        resource: BetaRecordsStore,
    ): BetaStatusSource =
        BetaStatusRepository(
            appBuildResource = appBuildResource,
            remoteSettings = remoteSettings,
            appDistribution = appDistribution,
            resource = resource,
            threadScheduler = threadScheduler,
        )

    private companion object {
        // Changing this value changes the version and the validity policy of both cache levels at
        // once.
        const val SETTINGS_VERSION = 4
    }
}
