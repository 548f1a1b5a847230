/*
 * Events that a driver-route stream emits: a marker move, a new state object, or a route split
 * into lists of coordinate pairs.
 */
package app.journey.route

import app.quanevan.QuaneVan
import driver.motion.DriverMarkerUpdate

sealed class DriverRouteEvent {
    data class MoveDriver(val driverMarkerUpdate: DriverMarkerUpdate) : DriverRouteEvent()

    data class NewState(val state: QuaneVan) : DriverRouteEvent()

    data class ShowDriverRoute(val segmentedRoute: List<List<Pair<Double, Double>>>) :
        DriverRouteEvent()
}
