/*
 * Wires the geolocation whitelist feature for Dagger. A Retrofit service for the server API is
 * wrapped by GeolocationRepository, and GeolocationWhitelistRepository joins it with a two-level
 * cache. That repository is passed to both the whitelisted-events supplier and the event sender,
 * and those two, with a scheduler provider, build the GeolocationTracker. The cache is a
 * ReactiveCache over a database cache and an in-memory cache keyed by String, and the database
 * cache needs the Gson serializer provided here. No provider in this module has a scope, so Dagger
 * runs it again for every object that asks for its type.
 */
package com.cydaza.rider.injector.application

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.rider.data.geolocation.GeolocationApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import com.google.gson.reflect.TypeToken
import app.environment2.Environment
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionRepository
import devicePosition.DevicePositionSource
import geolocation.GeolocationRepository
import geolocation2.GeolocationTracker
import geolocation2.GeolocationWhitelistApi
import geolocation2.GeolocationWhitelistRepository
import geolocation2.SendGeolocationEventUseCase
import geolocation2.SendGeolocationEventUseCaseImpl
import geolocation2.WhitelistedEventsSupplier
import geolocation2.WhitelistedEventsSupplierImpl
import app.deviceposition.DevicePositionResource
import app.cache2.InMemoryCache
import scheduling.SchedulerProvider

@Module
internal class GeolocationModule {

    /**
     * The memory cache checks only the version, where the cache and its VersionValidityPolicy both
     * use 1. Unlike the database cache below, it has no time-to-live policy.
     */
    @Provides
    fun provideMemoryCache(timeProvider: Clock): InMemoryCache<String, GeolocationWhitelistedEvent> =
        InMemoryCache(1, timeProvider, listOf(VersionValidityPolicy(1)))

    /**
     * Builds the Retrofit service against environment.serverApiUrl through the shared ApiClient,
     * and GeolocationRepository then wraps it.
     */
    @Provides
    fun provideGeolocationApiDefinition(cydazaApiClient: ApiClient, environment: Environment): GeolocationApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient).createService(GeolocationApiDefinition::class)
    }

    /**
     * The database cache carries both the version policy and a TTL policy built from the same
     * Clock. Its return type is inferred, so the graph binds DatabaseCache<String,
     * GeolocationWhitelistedEvent> with the type arguments taken from the serializer.
     */
    @Provides
    fun provideDatabaseCache(databaseHelper: DatabaseHelper,
                             dataSerializer: CacheItemGsonAdapter<String, GeolocationWhitelistedEvent>,
                             timeProvider: Clock) =
        DatabaseCache(1, timeProvider, listOf(VersionValidityPolicy(1),
                TtlValidityPolicy.factory.create(timeProvider)),
                databaseHelper,
                dataSerializer,
                GeolocationWhitelistedEvent::class.java)

    @Provides
    fun provideGeolocationEventManager(
        getWhitelistedGeolocationEventsUseCase: WhitelistedEventsSupplier,
        sendGeolocationEventUseCase: SendGeolocationEventUseCase,
        threadScheduler : SchedulerProvider
    ): GeolocationTracker {
        return GeolocationTracker(
                getWhitelistedGeolocationEventsUseCase,
                sendGeolocationEventUseCase, threadScheduler)
    }

    @Provides
    fun provideGeolocationResource(geolocationApi: GeolocationApiDefinition): GeolocationWhitelistApi {
        return GeolocationRepository(geolocationApi)
    }

    /**
     * The anonymous TypeToken subclass records CacheItem's element type at runtime, so Gson can
     * restore GeolocationWhitelistedEvent values.
     */
    @Provides
    fun providesGeolocationEventDataSerializer(): CacheItemGsonAdapter<String, GeolocationWhitelistedEvent> {
        val type = (object : TypeToken<CacheItem<out GeolocationWhitelistedEvent>>() {}).type
        return CacheItemGsonAdapter(type)
    }

    /**
     * The single place where the network API and the cache meet; both use cases below depend on
     * this repository.
     */
    @Provides
    fun provideGeolocationEventRepository(api: GeolocationWhitelistApi, repository: ReactiveCache<String,
            GeolocationWhitelistedEvent>): GeolocationWhitelistRepository {
        return GeolocationWhitelistRepository(api, repository)
    }

    /**
     * Takes SchedulerProvider2, not the SchedulerProvider the tracker uses, and passes it to
     * DevicePositionRepository before the resource.
     */
    @Provides
    fun provideDevicePositionRepository(devicePositionResource: DevicePositionResource,
                                        threadScheduler: scheduling.SchedulerProvider2) : DevicePositionSource {
        return DevicePositionRepository(threadScheduler, devicePositionResource)
    }

    @Provides
    fun provideGetWhitelistedEventsUseCase(resource: GeolocationWhitelistRepository) : WhitelistedEventsSupplier {
        return WhitelistedEventsSupplierImpl(resource)
    }

    @Provides
    fun provideSendGeolocationEventUseCase(resource: GeolocationWhitelistRepository) : SendGeolocationEventUseCase {
        return SendGeolocationEventUseCaseImpl(resource)
    }

    /**
     * The database cache comes first in the list and the memory cache second; how ReactiveCache
     * uses that order is decided inside ReactiveCache.
     */
    @Provides
    fun provideGeolocationEventCache(
        databaseCacheDataSource: DatabaseCache<String, GeolocationWhitelistedEvent>,
        memoryCacheDataSource: InMemoryCache<String, GeolocationWhitelistedEvent>
    ): ReactiveCache<String, GeolocationWhitelistedEvent> =
            ReactiveCache(listOf(databaseCacheDataSource, memoryCacheDataSource))
}
