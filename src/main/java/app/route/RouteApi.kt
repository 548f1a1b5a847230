/*
 * Contract for fetching a route over points for a transport mode.
 */
package app.route

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.rxjava3.core.Single
import transportmode.TransportMode

interface RouteApi {
    fun fetchRoute(points: List<Point>, transportMode: TransportMode): Single<Route>
}
