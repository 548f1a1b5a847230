/*
 * Adapts the routing distance interface by delegating straight to the point's meters-distance
 * extension.
 */
package app.journey.route

import app.ui.utils.distanceMeters
import com.cydaza.rider.domain.deviceposition.model.Point

class DistanceCalculator: routing.DistanceCalculator {
    override fun calculateDistance(from: Point, to: Point): Double = from.distanceMeters(to)
}
