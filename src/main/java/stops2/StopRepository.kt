/*
 * Reactive stop lookups: from a stream of points with errors returned as values, for every
 * location of a journey, or by identifier.
 */
package stops2

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import either.Either
import journey.creation.NordaVanUI
import io.reactivex.Observable as r_2

interface StopRepository {

    fun observeStopsFromPoints(pointStream: r_2<Point>): r_2<Either<Throwable, Stop>>

    fun stopsForJourney(nordaVanUI: NordaVanUI): r_2<List<Stop>>

    fun stopByLocationIdentifier(locationIdentifier: String): r_2<Stop>
}
