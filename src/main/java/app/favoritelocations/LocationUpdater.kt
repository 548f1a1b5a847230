/*
 * Contract for updating a stored location, completing when it is done.
 */
package app.favoritelocations

import app.domain.geo.Location2
import io.reactivex.Completable

/**
 * Updates a location
 */
interface LocationUpdater {
    fun updateLocation(updatedLocation: Location2): Completable
}
