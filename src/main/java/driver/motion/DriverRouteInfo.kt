/*
 * Driver point with an optional bearing and route, convertible to a DriverPosition with bearing
 * zero when missing.
 */
package driver.motion

import com.cydaza.rider.domain.deviceposition.model.Point

data class DriverRouteInfo(
    val point: Point,
    val bearing: Float?,
    val route: SegmentedRoute?,
) {
    fun bearingOrZero(): Float = bearing ?: 0F
    /**
     * False when route is null or holds no segments.
     */
    fun hasRoute(): Boolean = route?.route?.isNotEmpty() == true
    fun toDriverPosition(): DriverPosition = DriverPosition(point, bearingOrZero())

}
