package places.lookup

import app.domain.geo.Location2
import io.reactivex.Observable

/**
 * GooglePlaceIdResolver passes ids with the provider prefix already removed.
 */
interface GooglePlacesApi {
    /**
     * Request place info from Places API
     * 
     * @param placeId The place id
     * @return Observable containing the location
     */
    fun fetchPlace2(placeId: String): Observable<Location2>
}
