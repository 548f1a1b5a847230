/*
 * Turns a stream of points into repeatedly polled lists of nearby taxis, where each point starts
 * its own polling and a newer point replaces it.
 */
package alvelin

import app.util.switchMapInterval
import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import taxi.TaxiRepository
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

internal class TaxiNearbyStreamProcessor(private val threadScheduler: SchedulerProvider, private val taxiResource: TaxiRepository) : TaxiNearbyStream {

  override fun fetchNearbyTaxis(pointStream: r_2<Point>, productId: String?): r_2<List<AvailableTaxi>> {
    // A new point disposes of the previous point's polling, and a polling error emits an empty
    // list and stops polling until the next point arrives.
    return pointStream
      .switchMap { fetchTaxis(it, productId) }
  }

  // Polls the taxis around the point every 5 seconds, starting right away
  fun fetchTaxis(point: Point, productId: String?): r_2<List<AvailableTaxi>> = taxiResource.getTaxis(point, productId)
    .switchMapInterval(0, 5, TimeUnit.SECONDS)
    .onErrorReturn { emptyList() }
    .applySchedulers(threadScheduler)

  companion object
}
