/*
 * Loads a Route through the given stop points as one Single result, with the transport mode
 * defaulting to driving.
 */
package journeys

import app.route.Route
import com.cydaza.rider.domain.deviceposition.model.Point
import transportmode.TransportMode
import io.reactivex.Single as a0_2

interface RouteLoader {
    fun loadRoute(stopPoints: List<Point>, transportMode: TransportMode = TransportMode.DRIVING): a0_2<Route>
}
