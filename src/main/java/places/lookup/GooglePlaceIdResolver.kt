package places.lookup

import app.domain.geo.Location2
import app.domain.geo.LocationProvider
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.googlePlaces.GoogleIdNotFoundException
import io.reactivex.Observable
import places.PlaceResolver

/**
 * Place Resolver that resolves points through the geocoder provider
 * and identifiers through the Google Places API.
 */
class GooglePlaceIdResolver(
    private val googlePlacesApi: GooglePlacesApi,
    private val geocoderProvider: LocationProvider
) : PlaceResolver {

    override fun resolveAt(atPoint: Point): Observable<Location2> {
        return this.geocoderProvider.getLocation(atPoint)
    }

    override fun resolveById(placeId: String): Observable<Location2> {
        // Identifiers without a recognised prefix turn into an error stream instead of an API
        // call.
        val googlePlaceId = extractPlaceId(placeId)

        return if (googlePlaceId != null) {
            googlePlacesApi.fetchPlace2(googlePlaceId)
        } else {
            return Observable.error(GoogleIdNotFoundException())
        }
    }

    // Returns the id following a prefix ending in "gp" and a ':', or null otherwise
    fun extractPlaceId(locationIdentifier: String): String? {
        // For "xgp:abc:def", provider is "xgp" and placeId is "abc:def", so "abc" is returned.
        val search = ":"
        val provider = locationIdentifier.substringBefore(search)
        // With no ':' placeId is empty, so "gp" alone yields null.
        val placeId = locationIdentifier.substringAfter(search, "")

        // The entire prefix must end in "gp". A blank id after the colon gives null.
        return if (".*gp".toRegex().matches(provider) && !placeId.isBlank()) {
            placeId.substringBefore(search)
        } else {
            null
        }
    }
}
