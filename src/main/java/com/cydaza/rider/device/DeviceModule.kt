/*
 * Wires the device-registration graph for Dagger: a Retrofit-backed DeviceApi, several identifier
 * providers and a two-level installation cache all feed into one singleton DeviceResource. Network
 * calls go through a DeviceApiDefinition created from the environment's server URL and wrapped by
 * DeviceRepositoryImpl. The installation cache joins a database source and an in-memory source
 * under one ReactiveCache. Both sources are keyed by String and configured with the same version
 * and policy. GetInstallationUseCase and DeviceAuthorizationSync are built on top of
 * DeviceResource, and the latter also takes the user and authorization repositories and a
 * scheduler.
 */
package com.cydaza.rider.device

import android.content.Context
import analytics2.AdjustAdidProvider
import analytics2.AdvertisingIdProvider
import analytics2.AndroidDeviceInfo
import analytics2.FirebaseTokenFetcher
import analytics2.NotificationsProvider
import analytics4.FirebaseAnalyticsTracker
import api.RetrofitServiceFactory
import app.bundle.OptionalStringSource
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import app.injection.Clock2
import app.notification.DeviceAuthorizationSync
import app.notification.SyncDevicesUseCase
import app.notification2.NotificationSettingsGateway
import app.tracking.AppInfo
import app.tracking.AppInstanceIdSource
import app.tracking.CredentialsProvider
import app.tracking.FeatureToggle
import app.tracking.SessionIdSource
import app.tracking.StringFlowProvider
import app.user3.AppUserManager
import authorization3.AuthorizationRepository
import com.cydaza.rider.data.device.DeviceApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.analytics.Installation
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import device.DeviceRepositoryImpl
import device2.DeviceApi
import device2.DeviceResource
import device2.GetInstallationUseCase
import device2.UseCase
import javax.inject.Singleton
import scheduling.SchedulerProvider2

@Module
open class DeviceModule {

    @Provides @Singleton fun provideDeviceResource(
        deviceApi: DeviceApi,
        uuidProvider: SessionIdSource,
        systemInformationProvider: CredentialsProvider,
        applicationInformationProvider: AppInfo,
        installationRepository: ReactiveCache<String, Installation>,
        adjustIdentifierProvider: StringFlowProvider,
        firebaseIdentifierProvider: AppInstanceIdSource,
        notificationIdentifierProvider: FeatureToggle
    ): DeviceResource {
        return DeviceResource(
            deviceApi,
            uuidProvider,
            systemInformationProvider,
            applicationInformationProvider,
            installationRepository,
            adjustIdentifierProvider,
            firebaseIdentifierProvider,
            notificationIdentifierProvider
        )
    }

    @Provides
    fun provideFirebaseIdentifierProvider(firebaseAnalyticsProvider: FirebaseAnalyticsTracker): AppInstanceIdSource {
        // Returns the tracker itself, so FirebaseAnalyticsTracker must implement
        // AppInstanceIdSource for this to compile.
        return firebaseAnalyticsProvider
    }


    /**
     * Open, like provideUUIDProvider, so a subclass of this module can replace the binding.
     */
    @Provides
    open fun provideNotificationIdentifierProvider(manager: NotificationSettingsGateway): FeatureToggle {
        return NotificationsProvider(manager)
    }

    @Provides
    fun provideDeviceRepository(deviceResource: DeviceResource): UseCase {
        return GetInstallationUseCase(deviceResource)
    }

    @Provides
    fun provideDeviceApi(definition: DeviceApiDefinition): DeviceApi {
        return DeviceRepositoryImpl(definition)
    }

    @Provides
    fun provideDeviceApiDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): DeviceApiDefinition {
        // A new RetrofitServiceFactory is built on each call, with environment.serverApiUrl as the
        // base address and the given client configuration.
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(DeviceApiDefinition::class)
    }

    @Provides
    open fun provideUUIDProvider(context: Context): SessionIdSource {
        return AdvertisingIdProvider(context)
    }

    @Provides
    fun provideSystemInformationProvider(): CredentialsProvider {
        return AndroidDeviceInfo()
    }

    @Provides
    fun provideAdjustIdentifierProvider(threadScheduler: SchedulerProvider2): StringFlowProvider {
        return AdjustAdidProvider(threadScheduler)
    }

    @Provides
    fun provideAnalyticsProvider(threadScheduler: SchedulerProvider2): OptionalStringSource {
        return FirebaseTokenFetcher(threadScheduler)
    }

    /**
     * Unscoped, so each ReactiveCache built by provideInstallationRepository gets its own
     * in-memory store.
     */
    @Provides
    fun provideInMemoryCacheDataSource(
        timeProvider: Clock2
    ): InMemoryCache<String, Installation> {
        return InMemoryCache(
            CACHE_VERSION,
            timeProvider,
            listOf(cacheStrategy)
        )
    }

    @Provides
    fun provideDatabaseCacheDataSource(
        timeProvider: Clock2,
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, Installation>
    ): DatabaseCache<String, Installation> {
        // Uses the same CACHE_VERSION and the module's shared cacheStrategy as the in-memory
        // source, so both levels are configured with one version and one policy object.
        return DatabaseCache(
            CACHE_VERSION,
            timeProvider,
            listOf(cacheStrategy),
            databaseHelper,
            dataSerializer,
            Installation::class.java
        )
    }

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, Installation> {
        // The anonymous TypeToken subclass keeps the full generic type CacheItem<Installation> at
        // runtime, which Gson needs because a plain class literal loses the type argument to
        // erasure.
        val asType = object : TypeToken<CacheItem<Installation>>() {

        }.type
        return CacheItemGsonAdapter(asType)
    }

    @Provides fun provideInstallationRepository(
        inMemoryCacheDataSource: InMemoryCache<String, Installation>,
        databaseCacheDataSource: DatabaseCache<String, Installation>
    ): ReactiveCache<String, Installation> {
        // The database source comes first, the in-memory source second
        return ReactiveCache(
            listOf(
                databaseCacheDataSource, inMemoryCacheDataSource
            )
        )
    }

    @Provides
    fun provideAppUserAuthorization(
        authorizationResource: AuthorizationRepository,
        appUserResource: AppUserManager,
        deviceResource: DeviceResource,
        threadScheduler: SchedulerProvider2
    ): SyncDevicesUseCase {
        // The argument order differs from the parameter list: the user manager goes first, then
        // the authorization repository.
        return DeviceAuthorizationSync(
            appUserResource,
            authorizationResource,
            deviceResource,
            threadScheduler
        )
    }

    companion object {
        /**
         * Passed to both cache sources and to VersionValidityPolicy, so changing it updates all
         * three together.
         */
        const val CACHE_VERSION: Int = 1
    }

    @JvmField
    val cacheStrategy = VersionValidityPolicy(CACHE_VERSION)
}
