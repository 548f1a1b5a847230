/*
 * Provides HERE geocoding to Dagger. A Retrofit service is built from the environment's server API
 * URL and the shared ApiClient, and HereLocationRepository wraps it as HereGeocodingApi.
 * HereOrOnDeviceGeocoder then combines that API with a place resolver, a device location toggle
 * and a HereStream, and is exposed as DeviceGeocoder.
 */
package com.cydaza.rider.presentation.states.injector

import com.cydaza.rider.data.here.HereApiDefinition
import herebindings.HereBindingsModule
import here.HereLocationRepository
import here2.DeviceGeocoder
import here2.HereGeocodingApi
import here2.HereOrOnDeviceGeocoder
import here2.HereStream
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import places.DeviceLocationToggle
import places.PlaceResolver

import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * Any component that installs this module also gets every binding declared in HereBindingsModule.
 */
@Module(includes = [HereBindingsModule::class])
class HereGeocodingModule {
    /**
     * Unscoped, so each injection point gets a new HereLocationRepository around the definition
     * from provideHereApiDefinition.
     */
    @Provides
    fun provideHereApi(hereApiDefinition: HereApiDefinition): HereGeocodingApi = HereLocationRepository(hereApiDefinition)

    /**
     * Unscoped: each request builds a new factory and Retrofit service, with the base URL first
     * and the client second.
     */
    @Provides
    fun provideHereApiDefinition(
        environment: Environment,
        cydazaApiClient: ApiClient
    ): HereApiDefinition =
        RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClient
        ).createService(HereApiDefinition::class)

    /**
     * Arguments reach the geocoder in the same order they are declared here.
     */
    @Provides
    @Reusable
    fun provideHereGeocodingService(
        hereApi: HereGeocodingApi,
        onDeviceGeocodingServicesResourceInterface: PlaceResolver,
        onDeviceGeocodingServicesUsageCheckerInterface: DeviceLocationToggle,
        hereStream: HereStream
    ): DeviceGeocoder = HereOrOnDeviceGeocoder(
        hereApi,
        onDeviceGeocodingServicesResourceInterface,
        onDeviceGeocodingServicesUsageCheckerInterface,
        hereStream
    )

    @Provides
    @Reusable
    fun provideHereStream(): HereStream = HereStream()
}
