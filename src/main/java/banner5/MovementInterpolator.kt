/*
 * Picks a discrete BannerState for a normalized slider position. It does not blend the two
 * neighbouring points of the sorted list; it snaps to whichever one is nearer.
 */
package banner5

import java.util.Comparator

class MovementInterpolator() {

    private val points = mutableListOf<Pair<Float, BannerState>>()

    /**
     * Points pile up across calls and are re-sorted by x, so the binary search in movementAt sees
     * ascending positions.
     */
    fun addPoints(points: List<Pair<Float, BannerState>>): MovementInterpolator {
        points.forEach {
            this.points.add(it)
        }
        if (this.points.size > 1) {
            this.points.sortWith(MovementPointComparator())
        }
        return this
    }

    fun movementAt(input: Float): BannerState {
        var upper = points.size - 1
        var lower = 0
        // Inputs before the first point resolve to the first state, and inputs past the last point
        // resolve to the last state.
        while (upper - lower > 1) { // Determine the two indices between which we have to interpolate
            val middle = (lower + upper) / 2
            if (input < points[middle].first) {
                upper = middle
            } else {
                lower = middle
            }
        }

        val deltaXBetweenPoints = points[upper].first - points[lower].first
        // Equal x values, or a single point, return the lower state without dividing by zero.
        if (deltaXBetweenPoints == 0f) {
            return points[lower].second
        }

        val delta = (input - points[lower].first) / deltaXBetweenPoints

        val lowerBannerState = points[lower].second
        val upperBannerState = points[upper].second

        // Exactly halfway goes to the lower state: with points at 0.0 and 1.0 and input 0.5, delta
        // is 0.5, so the lower point wins.
        return when {
            delta <= 0.5f -> lowerBannerState
            else -> upperBannerState
        }
    }

    private class MovementPointComparator : Comparator<Pair<Float, BannerState>> {
        override fun compare(o1: Pair<Float, BannerState>, o2: Pair<Float, BannerState>): Int = compareValues(o1.first, o2.first)
    }
}
