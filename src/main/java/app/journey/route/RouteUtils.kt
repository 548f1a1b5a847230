/*
 * Geometry helpers for driver route tracking. They snap a driver to the nearest route point within
 * 25 m and test whether a point lies within 45 degrees of a bearing. They also convert coordinate
 * pairs and stops into route data.
 */
package app.journey.route

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.Stop
import driver.motion.DriverPosition
import driver.motion.DriverRouteInfo
import geometry.PolarVector

fun isBearingWithin(origin: Point, destination: Point, expectedBearing: Float?) =
    origin.isAlignedWithBearing(
        destination,
        expectedBearing
    )


fun Pair<Double, Double>.toPoint() = Point(first, second, 0f)

fun snapToRoute(driverRouteInfo: DriverRouteInfo, route: List<Pair<Double, Double>>?) =
    findClosestSnap(
        driverRouteInfo,
        route
    )

/**
 * A null bearing always counts as not aligned; otherwise the vector to the destination must be
 * within 45 degrees of the vector built from the bearing.
 */
fun Point.isAlignedWithBearing(
    destination: Point,
    expectedBearing: Float?
): Boolean {

    if (expectedBearing != null) {
        return PolarVector(this, destination).run {
            isWithinAngle(PolarVector(this, expectedBearing), 45)
        }
    }
    return false
}

fun List<Stop>.extractRoutes(): List<List<Pair<Double, Double>>> {
    // Keeps only stops with a null hitAt, then drops those without a route.
    return filter { it.hitAt == null }
        .mapNotNull { it.route }
}

// Closest route point to the driver, only if it lies within 25 meters
fun findClosestSnap(
    driverRouteInfo: DriverRouteInfo,
    route: List<Pair<Double, Double>>?
) = route?.run {
    // minByOrNull keeps the first minimum, so ties go to the earliest index, and an empty route
    // yields null.
    mapIndexed { index, point ->
        DriverPosition(
            point = point.toPoint(),
            positionOnRoute = index,
            bearing = driverRouteInfo.bearingOrZero()
        )
    }.minByOrNull { it.distanceTo(driverRouteInfo.point) }
}?.takeIf {
    // e.g. a nearest point at 24 is kept, while one at 25 gives null.
    it.distanceTo(driverRouteInfo.point) < 25
}
