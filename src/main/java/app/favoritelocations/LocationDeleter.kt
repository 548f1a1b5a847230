/*
 * Contract for deleting a location by an id that may be null.
 */
package app.favoritelocations

import io.reactivex.Completable

/**
 * Deletes a location
 */
interface LocationDeleter {
    fun removeLocation(locationId: String?): Completable
}
