/*
 * Contract for saving a location and emitting the stored result.
 */
package app.favoritelocations

import app.domain.geo.Location2
import io.reactivex.Observable

interface LocationPersister {
    fun saveLocation(location: Location2): Observable<Location2>
}
