/*
 * Adapts DevicePositionResource to DevicePositionSource. It gives the last known point and the
 * resource's position stream for a minimum precision, optionally bounded by a timeout. A
 * deprecated variant also applies threadScheduler.
 */
package devicePosition

import app.deviceposition.DevicePositionResource
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.concurrent.TimeUnit

class DevicePositionRepository(
    private val threadScheduler: SchedulerProvider2,
    private val resource: DevicePositionResource
) : DevicePositionSource {

    /**
     * Returns null whenever the resource has no last position.
     */
    override fun currentPoint(): Point? {
        return resource.getLastPosition()
    }

    @Deprecated("")
    override fun watchPositionScheduled(withMinimumPrecision: Float, timeoutSeconds: Long?): Observable<Point> {
        return watchPosition(withMinimumPrecision, timeoutSeconds).applySchedulersObservable(
            threadScheduler
        )
    }

    override fun watchPosition(withMinimumPrecision: Float, timeoutSeconds: Long?): Observable<Point> {

        return resource.watchPosition(withMinimumPrecision)
            .let { rxObservable ->
                if (timeoutSeconds != null) {
                    // RxJava's timeout errors with TimeoutException when no point arrives within
                    // timeoutSeconds of subscribing or of the previous point; with 5, a 6-second
                    // gap fails the stream.
                    rxObservable.timeout(timeoutSeconds, TimeUnit.SECONDS)
                } else {
                    rxObservable
                }
            }
    }

}
