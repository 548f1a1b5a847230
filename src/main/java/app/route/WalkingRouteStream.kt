package app.route

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import io.reactivex.rxjava3.core.Observable

/**
 * Emits a walking route, or the reason none is available, as the device moves.
 */
interface WalkingRouteStream {
    fun walkingRouteStream(point: Point): Observable<Either<Throwable, Route>>
}
