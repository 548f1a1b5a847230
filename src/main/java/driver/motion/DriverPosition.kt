/*
 * Holds a point and bearing plus an optional route index, and measures meters to another point.
 */
package driver.motion

import com.cydaza.rider.domain.deviceposition.model.Point
import app.ui.utils.distanceMeters

data class DriverPosition(
    val point: Point,
    val bearing: Float,
    val positionOnRoute: Int? = null,
) {
    fun distanceTo(toLocation: Point): Double {
        return point.distanceMeters(toLocation)
    }

    /**
     * The default null index gives false.
     */
    fun hasPositionOnRoute(): Boolean {
        return positionOnRoute != null
    }
}
