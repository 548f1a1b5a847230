/*
 * Turns a stream of device points into service levels by geocoding each point that moved far
 * enough. A new point cancels the previous lookup through switchMap, so only the latest point's
 * result is emitted. Every failure, from geocoding or from empty categories, becomes a Left value,
 * so the returned stream keeps running. Geocoding runs on the schedulers applied in
 * fetchServiceLevels.
 */
package nearby.servicelevel

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import either.EitherBuilder
import here2.DeviceGeocoder
import here2.HereException
import io.reactivex.Observable
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import scheduling.applySchedulers

class NearbyServiceLevels(
    private val distanceCalculator: DistanceCalculator,
    private val hereResource: DeviceGeocoder,
    private val threadScheduler: SchedulerProvider2
) : ServiceLevelSource {

    /**
     * Observes service levels
     *
     * Points closer than 5 to the previous one are ignored; a service level without
     * available categories is reported as an error.
     */
    override fun observeServiceLevels(pointStream: Observable<Point>): Observable<Either<Throwable, ServiceLevel>> =
        pointStream
            .distinctUntilChanged { prev, current -> distanceCalculator.calculateDistance(prev, current) < 5 }
            .switchMap { point ->
                fetchServiceLevels(point)
                    .map { serviceLevel ->
                        if (serviceLevel.availableCategories.isNotEmpty()) {
                            // The comparer's previous value is the last upstream point, even when
                            // that point was dropped. As a result, points 3 apart (0, 3, 6, 9) are
                            // all suppressed after the first, even though 9 is far from 0.
                            EitherBuilder<Throwable, ServiceLevel>().right(serviceLevel)
                        } else {
                            // The Left value carries a fresh HereException, not the geocoder's
                            // error.
                            EitherBuilder<Throwable, ServiceLevel>().left(HereException())
                        }
                    }
                    .onErrorReturn { EitherBuilder<Throwable, ServiceLevel>().left(it) }
            }

    /**
     * Public on its own: callers get raw geocode errors and results with empty categories, without
     * the Either wrapping.
     */
    fun fetchServiceLevels(point: Point): Observable<ServiceLevel> =
        hereResource
            .geocode(point, false)
            .map { it.toServiceLevel(point) }
            .applySchedulers(threadScheduler)
}
