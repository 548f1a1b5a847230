/*
 * Declares calls to save, update and delete user locations, list them, and resolve a suggestion id
 * into a Location.
 */
package app.domain.geo

import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface LocationsApi {
    fun saveLocation(location: Location): r_2<Location>
    fun updateLocation(location: Location): b_2
    fun deleteUserLocation(locationId: String): r_2<Location>
    fun getLocationForSuggestion(suggestionId: String): r_2<Location>
    fun getUserLocations(): r_2<List<Location>>
}
