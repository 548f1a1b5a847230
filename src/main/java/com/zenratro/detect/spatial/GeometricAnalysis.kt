/*
 * Holds the area and focus-point distance measures of a spatial detection, each in an absolute and
 * a relative form, with the distance given both as a single number and as a 2D vector.
 * Construction rejects non-finite scalar values, and a shared all-zero instance serves results
 * that carry no analysis.
 */
package com.zenratro.detect.spatial

import androidx.annotation.Keep
import com.zenratro.math.geometry.Vector2

@Keep
class GeometricAnalysis(

    val absoluteAreaDelta: Double,

    val absoluteDistanceToFocusPoint1D: Double,

    val absoluteDistanceToFocusPoint2D: Vector2,

    val relativeAreaDelta: Double,

    val relativeDistanceToFocusPoint1D: Double,

    val relativeDistanceToFocusPoint2D: Vector2
) {

    /**
     * NaN is caught too, because contains compares boxed Doubles with equals, which treats NaN as
     * equal to itself.
     */
    init {
        require(absoluteAreaDelta !in excludedValues) { "Invalid value for absoluteAreaDelta: \"$absoluteAreaDelta\"" }
        require(absoluteDistanceToFocusPoint1D !in excludedValues) { "Invalid value for absoluteDistanceToFocusPoint1D: \"$absoluteDistanceToFocusPoint1D\"" }
        require(relativeAreaDelta !in excludedValues) { "Invalid value for relativeAreaDelta: \"$relativeAreaDelta\"" }
        require(relativeDistanceToFocusPoint1D !in excludedValues) { "Invalid value for relativeDistanceToFocusPoint1D: \"$relativeDistanceToFocusPoint1D\"" }
    }

    companion object {

        private val excludedValues = listOf(Double.NaN, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY)

        @JvmStatic
        val EMPTY = GeometricAnalysis(
            absoluteAreaDelta = 0.0,
            absoluteDistanceToFocusPoint1D = 0.0,
            absoluteDistanceToFocusPoint2D = Vector2.zero(),
            relativeAreaDelta = 0.0,
            relativeDistanceToFocusPoint1D = 0.0,
            relativeDistanceToFocusPoint2D = Vector2.zero()
        )
    }
}
