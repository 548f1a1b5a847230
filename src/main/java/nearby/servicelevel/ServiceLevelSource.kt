/*
 * Maps a point stream to service levels, each result typed as Either an error or a level.
 */
package nearby.servicelevel

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import io.reactivex.Observable

interface ServiceLevelSource {
    fun observeServiceLevels(pointStream: Observable<Point>): Observable<Either<Throwable, ServiceLevel>>
}
