package herebindings

import android.content.Context
import app.domain.geo.LocationProvider
import app.geocode.PlacesRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import places.DeviceLocationToggle
import places.PlaceResolver
import places.TimedDeviceLocationToggle
import places.lookup.GooglePlaceIdResolver
import places.lookup.GooglePlacesApi
import scheduling.ThreadExecutor
import javax.inject.Singleton

/**
 * The on-device side of geocoding: the place resolver used when the place services fail, and the
 * toggle that switches to it for a while.
 */
@Module
class HereBindingsModule {

    @Provides
    @Reusable
    fun provideGooglePlacesApi(threadExecutor: ThreadExecutor, context: Context): GooglePlacesApi =
        PlacesRepository(threadExecutor, context)

    @Provides
    @Reusable
    fun provideLocationProvider(context: Context): LocationProvider = GeocoderLocationProvider(context)

    @Provides
    @Reusable
    fun providePlaceResolver(
        googlePlacesApi: GooglePlacesApi,
        locationProvider: LocationProvider
    ): PlaceResolver = GooglePlaceIdResolver(googlePlacesApi, locationProvider)

    /**
     * One toggle per graph, so the geocoder and the locations repository see the same state.
     */
    @Provides
    @Singleton
    fun provideDeviceLocationToggle(): DeviceLocationToggle =
        TimedDeviceLocationToggle(ON_DEVICE_LOCATION_SECONDS)

    companion object {
        const val ON_DEVICE_LOCATION_SECONDS = 300L
    }
}
