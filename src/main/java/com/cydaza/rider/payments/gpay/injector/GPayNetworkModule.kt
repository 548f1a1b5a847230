/*
 * Builds the object graph behind GPay status lookups. A Retrofit service for GPayApiDefinition,
 * aimed at the environment's server URL, is wrapped by GPayRepository as the GPayApi.
 * GPayFacadeImpl combines that GPayApi with GPayConfigRepository and the device position source,
 * and GPayUpdateUseCaseImpl consumes the facade. GPayConfigRepository reads through a
 * ReactiveCache whose only layer is a DatabaseCache. That cache stores Gson-serialized GPayStatus
 * items, checked against a version policy and a TTL policy.
 */
package com.cydaza.rider.payments.gpay.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.rider.data.gpay.GPayApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.gpay.GPayStatus
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.deviceposition.DevicePositionSource
import app.environment2.Environment
import gpay2.GPayApi
import gpay2.GPayAvailabilityChecker
import gpay2.GPayConfigRepository
import gpay2.GPayFacade
import gpay2.GPayFacadeImpl
import rider.gpay.data.GPayRepository
import app.gpay.GPayUpdateUseCase
import app.gpay.GPayUpdateUseCaseImpl
import metrics.MetricsCollector
import payments.di.PaymentRepositoryModule
import scheduling.SchedulerProvider2 as SchedulerProvider

@Module(includes = [PaymentRepositoryModule::class])
internal open class GPayNetworkModule {

    @Provides
    fun provideGPayStatusResource(
        gPayApi: GPayApi,
        gPayRepository: GPayConfigRepository,
        devicePositionResource: DevicePositionSource,
    ): GPayFacade {
        return GPayFacadeImpl(gPayApi, gPayRepository, devicePositionResource)
    }

    @Provides
    open fun provideGPayApi(definition: GPayApiDefinition): GPayApi {
        return GPayRepository(definition)
    }

    @Provides
    fun provideGPayUseCase(
        gPayChecker: GPayAvailabilityChecker,
        resource: GPayFacade,
        threadScheduler: SchedulerProvider,
        metricsManager: MetricsCollector
    ): GPayUpdateUseCase {
        // The constructor takes the facade first and the checker second, the reverse of this
        // method's parameter order.
        return GPayUpdateUseCaseImpl(resource, gPayChecker, threadScheduler, metricsManager)
    }

    @Provides
    fun provideGPayApiDefinition(
        environment: Environment,
        client: ApiClient
    ): GPayApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client).createService(GPayApiDefinition::class)

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, GPayStatus> {
        // The anonymous TypeToken subclass keeps the full generic type CacheItem<GPayStatus>,
        // which erasure would otherwise lose, so Gson can rebuild the nested GPayStatus.
        val type = object : TypeToken<CacheItem<GPayStatus>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Provides
    @Reusable
    fun provideReusableCacheStore(
        databaseCacheDataSource: DatabaseCache<String, GPayStatus>
    ): ReactiveCache<String, GPayStatus> {
        // The list has a single layer, so every cache read and write goes to the database-backed
        // cache.
        return ReactiveCache(listOf(databaseCacheDataSource))
    }

    @Provides
    @Reusable
    fun provideDatabaseCacheDataSource(
        timeProvider: Clock,
        serializer: CacheItemGsonAdapter<String, GPayStatus>,
        databaseHelper: SharedDatabaseHelper,
    ): DatabaseCache<String, GPayStatus> {
        // The same API constant is both the version written with entries and the version the
        // policy accepts, so both change together.
        return DatabaseCache(
            cacheVersion = API,
            timeProvider = timeProvider,
            policies = listOf(
                VersionValidityPolicy(API),
                TtlValidityPolicy.getTtlValidityPolicy(timeProvider)
            ),
            database = databaseHelper,
            serializer = serializer,
            clazz = GPayStatus::class.java
        )
    }

    @Provides
    @Reusable
    fun provideGPayRepository(
        repo: ReactiveCache<String, GPayStatus>,
        threadScheduler: SchedulerProvider
    ): GPayConfigRepository {
        return GPayConfigRepository(repo, threadScheduler)
    }

    companion object {
        /**
         * Shared cache version for the DatabaseCache and its VersionValidityPolicy.
         */
        private const val API = 8
    }
}
