package app.favoritelocations

import app.domain.geo.Location2
import io.reactivex.Observable

/**
 * Retrieves locations from a datasource
 */
interface LocationsProvider {
    /**
     * Emits lists of the user's stored locations.
     */
    fun execute(): Observable<List<Location2>>
}
