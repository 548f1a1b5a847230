package maps.route

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Handles route geometry calculations including distance measurement, point interpolation,
 * and route truncation/merging.
 */
object RouteGeometry {

    /**
     * Returns total meters and cumulative meters per point, starting at 0. Example: gaps of 100
     * and 50 give 150 to [0, 100, 150]. Fewer than two points, including none, give 0 to [0].
     */
    fun measureRoute(points: List<LatLng>): Pair<Float, List<Float>> =
        if (points.size < 2) {
            0f to listOf(0f)
        } else {
            var totalDistance = 0f
            val cumulativeDistances = mutableListOf(0f)
            // reduce serves only to walk consecutive pairs; its result is discarded.
            points.reduce { previous, next ->
                totalDistance += previous.distanceBetween(next)
                cumulativeDistances.add(totalDistance)
                next
            }
            totalDistance to cumulativeDistances
        }

    /**
     * Concatenates routes, dropping a route's first point when it equals the previous last point.
     * Example: [A, B] + [B, C] gives [A, B, C].
     */
    fun mergeRoutes(routes: List<List<Pair<Double, Double>>>): List<Pair<Double, Double>> =
        mutableListOf<Pair<Double, Double>>().apply {
            routes.forEach { route ->
                if (isEmpty()) {
                    addAll(route)
                } else {
                    if (last() != route.firstOrNull()) {
                        addAll(route)
                    } else {
                        addAll(route.drop(1))
                    }
                }
            }
        }

    /**
     * Great-circle distance in meters via SphericalUtil.
     */
    fun LatLng.distanceBetween(other: LatLng): Float =
        SphericalUtil.computeDistanceBetween(this, other).toFloat()

    fun LatLng.interpolatePoint(other: LatLng, fraction: Float): LatLng =
        SphericalUtil.interpolate(this, other, fraction.toDouble())

    /**
     * Truncates a route at a specified distance.
     * If the distance falls between points, interpolates a new point.
     *
     * @param points The original route points
     * @param accDistances Cumulative distances to each point
     * @param upToDistance Maximum distance to truncate at
     * @return Truncated route points, including interpolated point if necessary
     */
    fun truncateRoute(
        points: List<LatLng>,
        accDistances: List<Float>,
        upToDistance: Float
    ): List<LatLng> {
        // Last point strictly before upToDistance; when none is, -1 becomes 0.
        val lastPointIndex = accDistances.indexOfLast { distance ->
            distance < upToDistance
        }.coerceAtLeast(0)

        val interpolatedPoint = if (lastPointIndex != points.size - 1) {
            val lowerBoundPoint = points[lastPointIndex]
            val upperBoundPoint = if (points.size == 1) {
                points[0]
            } else {
                points[lastPointIndex + 1]
            }
            val distanceUntilPoint = lowerBoundPoint.distanceBetween(upperBoundPoint)
            // Example: distances [0, 100, 150] and upToDistance 120 give index 1 and fraction (120
            // - 100) / 50 = 0.4.
            val normalizedFraction = (upToDistance - accDistances[lastPointIndex])
                .coerceAtLeast(0f) / (distanceUntilPoint)
            lowerBoundPoint.interpolatePoint(upperBoundPoint, normalizedFraction)
        } else {
            null
        }

        // Keeps points up to that index; the interpolated point is appended after them.
        val truncatedPoints = points.subList(fromIndex = 0, toIndex = lastPointIndex + 1)
        // plus builds a new list; without an interpolated point the subList view itself is
        // returned.
        return truncatedPoints.plus(interpolatedPoint ?: return truncatedPoints)
    }

}
