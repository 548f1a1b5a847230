/*
 * Loads the user's locations by forwarding the repository stream unchanged, with no scheduler
 * applied here.
 */
package app.favoritelocations

import app.domain.geo.Location2
import app.domain.geo.LocationsRepository
import io.reactivex.Observable

class LocationsLoader(
    private val locationsResource: LocationsRepository
) : LocationsProvider {

    override fun execute(): Observable<List<Location2>> =
        locationsResource.getUserLocations()
}
