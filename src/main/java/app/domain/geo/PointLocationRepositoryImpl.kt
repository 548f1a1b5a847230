/*
 * Resolves points and suggestion ids to Location2 values. Point lookups go to the geocoder and
 * suggestion lookups go to the locations repository, and both run on the injected schedulers.
 * observeLocations sends each incoming point through getLocationFor and wraps the outcome in
 * Either: right for a location, left for an error.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import discovery.Here
import either.Either
import either.EitherBuilder
import here2.DeviceGeocoder
import io.reactivex.Observable
import scheduling.ThreadScheduler
import scheduling.applySchedulers

class PointLocationRepositoryImpl(
    private val locationsResource: LocationsRepository,
    private val hereResource: DeviceGeocoder,
    private val threadScheduler: ThreadScheduler
) : PointLocationRepository {

    override fun getLocationFor(point: Point): Observable<Location2> {
        // Geocodes with the on-device fallback on, keeping only the location of the result.
        return hereResource.geocode(atPoint = point, useFallback = true)
            .map(Here::location)
            .applySchedulers(threadScheduler)

    }

    override fun getSuggestedLocation(suggestionId: String): Observable<Location2> {
        return this.locationsResource.getLocationForSuggestion(suggestionId)
            .applySchedulers(threadScheduler)

    }

    // Errors are emitted as values so the stream keeps running for later points.
    override fun observeLocations(pointStream: Observable<Point>): Observable<Either<Throwable, Location2>> {
        // switchMap drops the lookup for an older point as soon as a newer point arrives, so only
        // the latest point's result is emitted; onErrorReturn sits inside the inner stream, so a
        // failure ends only that point's lookup.
        return pointStream
            .switchMap { point ->
                this.getLocationFor(point)
                    .map { it.toResult() }
                    .onErrorReturn { errorResult(it) }
            }
    }

    private fun Location2.toResult(): Either<Throwable, Location2> {
        return EitherBuilder<Throwable, Location2>().right(this)
    }

    private fun errorResult(it: Throwable) =
        EitherBuilder<Throwable, Location2>().left(it)
}
