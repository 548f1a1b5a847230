/*
 * Streams walking routes from the device's position to a fixed point. Position fixes from
 * watchPosition are thinned to those that moved. Each remaining fix fetches a walking route only
 * when the point is near, and switchMapSingle disposes a pending fetch once a newer fix arrives.
 * Fetch failures and the too-far case arrive as Left values instead of ending the stream.
 */
package app.route

import app.deviceposition.DevicePositionSource
import app.util.transformObservable
import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import either.EitherBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import routing.DistanceCalculator
import transportmode.TransportMode

class WalkingRouteProvider(
    private val devicePositionResource: DevicePositionSource,
    private val routeResource: RouteRepository,
    private val distanceCalculator: DistanceCalculator
) : WalkingRouteStream {
    override fun walkingRouteStream(point: Point): Observable<Either<Throwable, Route>> {
        return devicePositionResource
            .watchPosition(WALKING_ROUTE_MIN_DISTANCE)
            .transformObservable()
            .distinctUntilChanged { initialPosition, position ->
                isSamePosition(initialPosition, position)
            }
            .switchMapSingle { position ->
                fetchRouteIfNear(point, position)
            }
    }

    private fun isSamePosition(initialPosition: Point, position: Point) =
        distanceCalculator.calculateDistance(initialPosition, position) < SAME_POSITION_DISTANCE

    private fun fetchRouteIfNear(
        destination: Point,
        position: Point
    ): Single<Either<Throwable, Route>> {
        // Under 100 from the destination the route is fetched; at 100 or more a Left is emitted
        // without any request.
        return if (distanceCalculator.calculateDistance(position, destination) < MAP_DISPLAY_DISTANCE) {
            routeResource.fetchRoute(listOf(position, destination), TransportMode.WALKING)
                .map { route -> toSuccessResult(route) }
                .onErrorReturn { error -> EitherBuilder<Throwable, Route>().left(error) }
        } else {
            Single.just(EitherBuilder<Throwable, Route>().left(IllegalStateException("The point is so far to show the route")))
        }
    }

    private fun toSuccessResult(
        route: Route
    ): Either<Throwable, Route> {
        return EitherBuilder<Throwable, Route>().right(route)
    }

    companion object {
        private const val SAME_POSITION_DISTANCE = 20.0
        private const val MAP_DISPLAY_DISTANCE = 100.0
        private const val WALKING_ROUTE_MIN_DISTANCE = 100f
    }
}
