/*
 * Gives four corner placements for a marker. Each returns an Offset expressed as fractions of the
 * marker's width and height, where 1.0 is the full size. The extra 8 dp gap pushes each placement
 * beyond its corner.
 */
package map.marker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

sealed class MarkerAnchor {
    companion object {
        /**
         * These values are computed once from the system density when the companion loads; for
         * example, 8 dp is 24 px at density 3.
         */
        val verticalOffset = 8.toPixels()
        val horizontalOffset = 8.toPixels()
    }

    abstract fun calculateOffset(): Offset

    /**
     * Divides the gap by the size to get a fraction; a zero size gives 0 instead of an infinite
     * ratio.
     */
    fun Int.ratioOf(value: Int) =
        if (value == 0) 0.0f
        else this.toFloat() / value

    data class LeftTop(private val markerSize: IntSize) : MarkerAnchor() {
        override fun calculateOffset() = Offset(
            -horizontalOffset.ratioOf(markerSize.width),
            -verticalOffset.ratioOf(markerSize.height),
        )
    }

    /**
     * For example, a 24 px gap over a 120 px wide marker gives x = 1.2, past the right edge.
     */
    data class RightTop(private val markerSize: IntSize) : MarkerAnchor() {
        override fun calculateOffset() = Offset(
            1.0f + horizontalOffset.ratioOf(markerSize.width),
            -verticalOffset.ratioOf(markerSize.height),
        )
    }

    data class RightBottom(private val markerSize: IntSize) : MarkerAnchor() {
        override fun calculateOffset() = Offset(
            1.0f + horizontalOffset.ratioOf(markerSize.width),
            1.0f + verticalOffset.ratioOf(markerSize.height),
        )
    }

    data class LeftBottom(private val markerSize: IntSize) : MarkerAnchor() {
        override fun calculateOffset() = Offset(
            -horizontalOffset.ratioOf(markerSize.width),
            1.0f + verticalOffset.ratioOf(markerSize.height),
        )
    }
}
