/*
 * Forwards route requests unchanged to RouteApi, adding no caching, mapping or error handling.
 */
package app.route

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.rxjava3.core.Single
import transportmode.TransportMode

class RouteRepository(
    private val routeApi: RouteApi
) {
    fun fetchRoute(points: List<Point>, transportMode: TransportMode): Single<Route> {
        return routeApi.fetchRoute(points, transportMode)
    }
}
