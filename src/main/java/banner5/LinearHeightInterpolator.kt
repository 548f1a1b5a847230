package banner5

import android.view.animation.Interpolator
import java.util.Comparator

/**
 * This interpolator lets the caller specify a list of points that should be interpolated by a
 * linear function. One point consists of x and f(x).
 */
class LinearHeightInterpolator() : Interpolator {

    private val points = mutableListOf<Pair<Float, Float>>()

    /**
     * Points accumulate across calls and are kept sorted by x. The stable sort keeps duplicate x
     * values in insertion order.
     */
    fun addPoints(points: List<Pair<Float, Float>>): LinearHeightInterpolator {
        points.forEach {
            this.points.add(it)
        }
        if (this.points.size > 1) {
            this.points.sortWith(InterpolationPointComparator())
        }
        return this
    }

    /**
     * Needs at least one point, because an empty list throws. Inputs outside the first or last x
     * extrapolate along the nearest segment.
     */
    override fun getInterpolation(input: Float): Float {
        var upper = points.size - 1
        var lower = 0
        while (upper - lower > 1) { // Determine the two indices between which we have to interpolate
            val middle = (lower + upper) / 2
            if (input < points[middle].first) {
                upper = middle
            } else {
                lower = middle
            }
        }

        val deltaXBetweenPoints = points[upper].first - points[lower].first
        // Equal x values would divide by zero, so the lower point's value is returned instead.
        if (deltaXBetweenPoints == 0f) {
            return points[lower].second
        }

        val delta = (input - points[lower].first) / deltaXBetweenPoints
        // With points (0, 100) and (1, 40), input 0.25 gives 100 + 0.25 * (40 - 100) = 85.
        return points[lower].second + delta * (points[upper].second - points[lower].second)
    }

    private class InterpolationPointComparator : Comparator<Pair<Float, Float>> {
        override fun compare(o1: Pair<Float, Float>, o2: Pair<Float, Float>): Int = compareValues(o1.first, o2.first)
    }
}
