/*
 * Wires the saved-locations stack. A Retrofit LocationsApiDefinition is wrapped by
 * LocationsApiService, which then goes into LocationsRepository along with the PlaceResolver and
 * DeviceLocationToggle that the included HereBindingsModule provides.
 */
package hereservices

import api.ApiClient
import api.RetrofitServiceFactory
import app.domain.geo.LocationsApi
import app.domain.geo.LocationsRepository
import app.environment2.Environment2
import com.cydaza.rider.data.location.LocationsApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import herebindings.HereBindingsModule
import places.DeviceLocationToggle
import places.PlaceResolver

/**
 * The user's saved locations and suggestion lookups: the server API, with the on-device resolver
 * of HereBindingsModule as fallback.
 */
@Module(includes = [HereBindingsModule::class])
class HereDependenciesModule {

    /**
     * This binding is unscoped, so every request builds a new RetrofitServiceFactory and service
     * against environment.serverApiUrl.
     */
    @Provides
    fun provideLocationsApiDefinition(
        environment: Environment2,
        cydazaApiClient: ApiClient
    ): LocationsApiDefinition =
        RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClient
        ).createService(LocationsApiDefinition::class)

    @Provides
    @Reusable
    fun provideLocationsApi(locationsApiDefinition: LocationsApiDefinition): LocationsApi =
        LocationsApiService(locationsApiDefinition)

    @Provides
    @Reusable
    fun provideLocationsRepository(
        locationsApi: LocationsApi,
        placeResolver: PlaceResolver,
        deviceLocationToggle: DeviceLocationToggle
    ): LocationsRepository = LocationsRepository(locationsApi, placeResolver, deviceLocationToggle)
}
