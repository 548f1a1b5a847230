/*
 * Resolves stops through the stop resource in three ways. For a point stream, it debounces,
 * normalises and looks up the nearest stop, wrapping each result or error in Either. For a
 * journey, it resolves each location separately and zips the results back into one list. Each
 * location is resolved from the cheapest source available: an existing stop, then its coordinates,
 * then an identifier lookup with a nearby-stop fallback, and finally the resolved point.
 */
package stops2

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import either.Either
import either.EitherBuilder
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import stops.StopResource
import io.reactivex.Observable as r_2
import java.util.concurrent.TimeUnit

class StopRepositoryImpl(
    private val stopResource: StopResource,
    private val threadScheduler: SchedulerProvider2
) : StopRepository {

    override fun observeStopsFromPoints(pointStream: r_2<Point>): r_2<Either<Throwable, Stop>> {
        return pointStream
            .debounce(400, TimeUnit.MILLISECONDS)
            .map(::resetPointAltitude)
            .switchMap { point -> resolveStopForPoint(point) }
    }

    override fun stopsForJourney(nordaVanUI: NordaVanUI): r_2<List<Stop>> {
        // The order is origin, intermediate stops, destination, so the zipped list keeps journey
        // order.
        val journeyLocations = buildList<NordaVanUILocation?> {
            add(nordaVanUI.origin)
            addAll(nordaVanUI.intermediateStops)
            add(nordaVanUI.destination)
        }

        val stopObservables = journeyLocations.map(::stopFromJourneyLocation)
        // Zip emits only once every per-location stream has emitted. A null location gives an
        // empty stream, so the result completes without emitting any list.
        return r_2.zip(stopObservables, ::toStopList)
    }

    override fun stopByLocationIdentifier(locationIdentifier: String): r_2<Stop> {
        return stopResource.getStopById(locationIdentifier)
    }

    private fun stopFromPoint(point: Point): r_2<Stop> {
        return stopResource.getStopNear(point)
    }

    private fun stopFromJourneyLocation(nordaVanLocation: NordaVanUILocation?): r_2<Stop> {
        nordaVanLocation ?: return r_2.empty()
        // An existing stop wins. Otherwise a stop is built from the location, which succeeds only
        // when the location has coordinates.
        val stop = nordaVanLocation.stop ?: nordaVanLocation.location?.toStop()
        if (stop != null) {
            return r_2.just(stop)
        }

        // With an identifier, a failed lookup falls back to a nearby stop renamed with the
        // location's title.
        nordaVanLocation.location?.locationIdentifier?.let { locationIdentifier ->
            return getStopByLocationIdentifierOnScheduler(locationIdentifier)
                .onErrorResumeNext { throwable: Throwable -> fallbackToSuggestedStop(nordaVanLocation, throwable) }
        }
        // As a last resort, the resolved point is used; if there is none, the stream is empty.
        val point = nordaVanLocation.resolvedPoint ?: return r_2.empty()
        return stopFromPoint(point)
    }

    @Deprecated("")
    private fun getStopByLocationIdentifierOnScheduler(locationIdentifier: String): r_2<Stop> {
        return stopByLocationIdentifier(locationIdentifier)
            .applySchedulersObservable(threadScheduler)
    }

    private fun fallbackToSuggestedStop(
        nordaVanLocation: NordaVanUILocation,
        throwable: Throwable
    ): r_2<Stop> {
        // Without a point, the original lookup error is passed on unchanged.
        val point = nordaVanLocation.location?.point ?: return r_2.error(throwable)
        return stopFromPoint(point).map { stop -> withJourneyTitle(nordaVanLocation, stop) }
    }

    private fun withJourneyTitle(nordaVanLocation: NordaVanUILocation, stop: Stop): Stop {
        return stop.copy(name = nordaVanLocation.location?.title)
    }

    private fun resetPointAltitude(point: Point): Point {
        // Only accuracy is set to 0f; every other field is copied.
        return point.copy(accuracy = 0f)
    }

    private fun resolveStopForPoint(point: Point): r_2<Either<Throwable, Stop>> {
        return stopFromPoint(point)
            .map(::toResultSuccess)
            .onErrorReturn(::toResultFailure)
    }

    private fun toResultSuccess(stop: Stop): Either<Throwable, Stop> {
        return EitherBuilder<Throwable, Stop>().right(stop)
    }

    private fun toResultFailure(throwable: Throwable): Either<Throwable, Stop> {
        return EitherBuilder<Throwable, Stop>().left(throwable)
    }

    private fun toStopList(values: Array<Any?>): List<Stop> {
        // This unchecked cast relies on every zipped element being a Stop.
        return values.toList() as List<Stop>
    }
}
