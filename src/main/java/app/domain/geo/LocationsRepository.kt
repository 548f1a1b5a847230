/*
 * Forwards location calls to the locations API, except suggestion lookups, which use on-device
 * geocoding while its toggle is on. A failed API suggestion lookup turns that toggle on, so later
 * lookups skip the API.
 */
package app.domain.geo

import places.DeviceLocationToggle
import places.PlaceResolver
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class LocationsRepository(
    private val locationsApi: LocationsApi,
    private val onDeviceGeocodingServicesResource: PlaceResolver,
    private val onDeviceGeocodingServicesUsageChecker: DeviceLocationToggle,
) {
    fun saveLocation(location: Location): r_2<Location> {
        return locationsApi.saveLocation(location)
    }

    fun deleteLocation(locationId: String): r_2<Location> {
        return locationsApi.deleteUserLocation(locationId)
    }

    fun getLocationForSuggestion(
        suggestionId: String
    ): r_2<Location> {
        // The toggle is read when the call is made; only the API branch has the error fallback, so
        // device lookup errors reach the subscriber.
        return if (onDeviceGeocodingServicesUsageChecker.isEnabled) getLocationFromDevice(suggestionId)
        else locationsApi.getLocationForSuggestion(suggestionId)
            .onErrorResumeNext { error: Throwable -> onSuggestionError(suggestionId, error) }
    }

    // Falls back to on-device geocoding when the API lookup fails.
    private fun onSuggestionError(
        suggestionId: String,
        throwable: Throwable
    ): r_2<Location> {
        // Enabling first routes later suggestion lookups straight to the device; the original
        // error is not passed on.
        onDeviceGeocodingServicesUsageChecker.enable()
        return getLocationFromDevice(suggestionId)
    }

    fun getLocationFromDevice(
        suggestionId: String
    ): r_2<Location> {
        return onDeviceGeocodingServicesResource.resolveById(suggestionId)
    }

    fun getUserLocations(): r_2<List<Location>> {
        return locationsApi.getUserLocations()
    }

    fun updateLocation(location: Location): b_2 {
        return locationsApi.updateLocation(location)
    }
}
