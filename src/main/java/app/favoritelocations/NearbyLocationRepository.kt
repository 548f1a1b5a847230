/*
 * Finds a saved user location near a given point or near a suggestion's point. Both lookups
 * converge on one private search. That search loads the user's locations and takes the first one
 * within 50.0 of the point, as measured by the distance calculator. It emits LocationNotFoundError
 * when none qualifies. Only the two public methods apply the scheduler provider.
 */
package app.favoritelocations

import app.domain.geo.Location2
import app.domain.geo.LocationsRepository
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable
import routing.DistanceCalculator
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable

class NearbyLocationRepository(
    private val threadScheduler: ThreadScheduler,
    private val locationsResource: LocationsRepository,
    private val distanceCalculator: DistanceCalculator
) : LocationRepository {

    override fun getLocationById(locationIdentifier: String): Observable<Location2> {
        // The result is a nearby saved location, not the suggestion itself.
        return locationsResource.getLocationForSuggestion(locationIdentifier)
            .flatMap {
                it.findNearbyLocations()
            }
            .applySchedulersObservable(threadScheduler)
    }

    override fun getLocationByPoint(point: Point): Observable<Location2> =
        point.findNearbyLocations()
            .applySchedulersObservable(threadScheduler)

    private fun Location2.findNearbyLocations(): Observable<Location2> {
        return point.findNearbyLocations()
    }

    private fun Point.findNearbyLocations(): Observable<Location2> {
        return locationsResource.getUserLocations()
            .flatMap { favLocations ->
                findNearbyFavorite(this, favLocations)
            }
    }

    /**
     * This returns the first match in list order, not the nearest one; an empty list yields the
     * error.
     */
    private fun findNearbyFavorite(currentPoint: Point, favLocations: List<Location2>) =
        favLocations.firstOrNull {
            // The bound is inclusive, so a distance of exactly 50.0 still matches.
            distanceCalculator.calculateDistance(it.point, currentPoint) <= 50.0
        }?.let { Observable.just(it) } ?: Observable.error(LocationNotFoundError())

    companion object
}
