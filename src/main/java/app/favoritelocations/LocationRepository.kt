package app.favoritelocations

import com.cydaza.rider.domain.deviceposition.model.Point
import app.domain.geo.Location2
import io.reactivex.Observable

/**
 * Finds a location inside of a repository from a location identifier
 */
interface LocationRepository {
    /**
     * Resolves the identifier to a stored location; the stream fails when none matches.
     */
    fun getLocationById(locationIdentifier: String): Observable<Location2>
    fun getLocationByPoint(point: Point): Observable<Location2>
}
