package devicePosition

import io.reactivex.Observable
import com.cydaza.rider.domain.deviceposition.model.Point

interface DevicePositionSource {

    fun currentPoint(): Point?

    @Deprecated("")
    fun watchPositionScheduled(withMinimumPrecision: Float, timeoutSeconds: Long? = null): Observable<Point>

    /**
     * A null timeoutSeconds, the default, means the stream has no timeout.
     */
    fun watchPosition(withMinimumPrecision: Float, timeoutSeconds: Long? = null): Observable<Point>
}

/** The device position source under the name the presenters' modules inject it by. */
typealias GetDevicePositionUseCase = DevicePositionSource
