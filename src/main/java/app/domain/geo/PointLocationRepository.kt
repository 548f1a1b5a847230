/*
 * Contract for looking up Location2 values from a point, a stream of points or a suggestion id;
 * the stream lookup wraps each result in Either.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import io.reactivex.Observable

interface PointLocationRepository {
    fun getLocationFor(point: Point): Observable<Location2>

    fun observeLocations(pointStream: Observable<Point>): Observable<Either<Throwable, Location2>>

    fun getSuggestedLocation(suggestionId: String): Observable<Location2>
}
