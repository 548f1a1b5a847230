/*
 * A route as segments of coordinate pairs; firstSegment is empty when there are none.
 */
package driver.motion

data class SegmentedRoute(val route: List<List<Pair<Double, Double>>>) {
    val firstSegment: List<Pair<Double, Double>>
        get() = route.firstOrNull() ?: emptyList()
}
