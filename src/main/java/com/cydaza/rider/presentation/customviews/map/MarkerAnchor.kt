/*
 * Works out where a marker anchor sits, as fractions of a marker's width and height, for each of
 * four corners. Each subclass sends two corner-specific values from the companion's compute
 * helpers up to the base constructor, along with the pixel offsets it used. Those helpers divide a
 * corner coordinate of markerDataRect by the matching size of markerRect, then add or subtract the
 * offset as a share of that same size. isSameAnchorType lets callers check whether two anchors are
 * the same corner kind.
 */
package com.cydaza.rider.presentation.customviews.map

import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.dpToPxInt
import app.map.overlay2.Rect2

@StabilityInferred(parameters = 1)
sealed class MarkerAnchor(
    val horizontalFraction: Float,
    val verticalFraction: Float,
    val horizontalOffset: Int,
    val verticalOffset: Int
) {

    fun isSameAnchorType(anchor: MarkerAnchor?) : Boolean {
        // This compares runtime classes, so two TopRightAnchors built from different rectangles
        // still match, and a null anchor never matches.
        return this::class == anchor?.let { it::class }
    }

    companion object {
        /**
         * Both defaults are 8.dpToPxInt(), computed on first access rather than when the class
         * loads.
         */
        private val horizontalOffsetDefault by lazy {
            8.dpToPxInt()
        }
        private val verticalOffsetDefault by lazy {
            8.dpToPxInt()
        }

        /**
         * Example: height 50, leftBottomCorner.y 10 and vOffset 8 give 10/50 + 8/50 = 0.36.
         */
        fun computeTopOffset(markerRect: Rect2, markerDataRect: Rect2, vOffset: Int) : Float {
            return computeTopFraction(markerRect, markerDataRect) + ratioOf(vOffset, markerRect.height)
        }

        private fun computeTopFraction(rect: Rect2, dataRect: Rect2) : Float {
            return ratioOf(dataRect.leftBottomCorner.y.toInt(), rect.height)
        }

        /**
         * Example: width 100, leftBottomCorner.x 60 and hOffset 8 give 60/100 - 8/100 = 0.52. The
         * left variant starts from rightTopCorner.x and adds the offset instead.
         */
        fun computeRightOffset(markerRect: Rect2, markerDataRect: Rect2, hOffset: Int) : Float {
            return computeRightFraction(markerRect, markerDataRect) - ratioOf(hOffset, markerRect.width)
        }

        fun computeBottomOffset(markerRect: Rect2, markerDataRect: Rect2, vOffset: Int) : Float {
            return computeBottomFraction(markerRect, markerDataRect) - ratioOf(vOffset, markerRect.height)
        }

        fun computeLeftOffset(markerRect: Rect2, markerDataRect: Rect2, hOffset: Int) : Float {
            return computeLeftFraction(markerRect, markerDataRect) + ratioOf(hOffset, markerRect.width)
        }

        fun computeLeftFraction(rect: Rect2, dataRect: Rect2) : Float {
            return ratioOf(dataRect.rightTopCorner.x.toInt(), rect.width)
        }

        fun computeRightFraction(rect: Rect2, dataRect: Rect2) : Float {
            return ratioOf(dataRect.leftBottomCorner.x.toInt(), rect.width)
        }

        fun computeBottomFraction(rect: Rect2, dataRect: Rect2) : Float {
            return ratioOf(dataRect.rightTopCorner.y.toInt(), rect.height)
        }

        /**
         * Returns 0 for a zero-sized whole instead of dividing by zero. Corner coordinates are
         * truncated with toInt before they reach here.
         */
        fun ratioOf(offset: Int, whole: Int): Float {
            if(whole == 0) {
                return 0f
            }
            return offset.toFloat() / whole
        }

        fun getDefaultVerticalOffset() = verticalOffsetDefault
        fun getDefaultHorizontalOffset() = horizontalOffsetDefault
    }

    /**
     * Both offsets default to the same 8dp companion value, and the same holds in the three
     * classes below.
     */
    class TopRightAnchor(
        markerRect: Rect2,
        markerDataRect: Rect2,
        hOffset: Int = getDefaultVerticalOffset(),
        vOffset: Int = getDefaultHorizontalOffset()
    ) : MarkerAnchor(
        horizontalFraction = computeRightOffset(markerRect, markerDataRect, hOffset),
        verticalFraction = computeTopOffset(markerRect, markerDataRect, vOffset),
        horizontalOffset = hOffset,
        verticalOffset = vOffset
    )

    class BottomRightAnchor(
        markerRect: Rect2,
        markerDataRect: Rect2,
        hOffset: Int = getDefaultVerticalOffset(),
        vOffset: Int = getDefaultHorizontalOffset()
    ) : MarkerAnchor(
        horizontalFraction = computeRightOffset(markerRect, markerDataRect, hOffset),
        verticalFraction = computeBottomOffset(markerRect, markerDataRect, vOffset),
        horizontalOffset = hOffset,
        verticalOffset = vOffset
    )

    class TopLeftAnchor(
        markerRect: Rect2,
        markerDataRect: Rect2,
        hOffset: Int = getDefaultVerticalOffset(),
        vOffset: Int = getDefaultHorizontalOffset()
    ) : MarkerAnchor(
        horizontalFraction = computeLeftOffset(markerRect, markerDataRect, hOffset),
        verticalFraction = computeTopOffset(markerRect, markerDataRect, vOffset),
        horizontalOffset = hOffset,
        verticalOffset = vOffset
    )

    class BottomLeftAnchor(
        markerRect: Rect2,
        markerDataRect: Rect2,
        hOffset: Int = getDefaultVerticalOffset(),
        vOffset: Int = getDefaultHorizontalOffset()
    ) : MarkerAnchor(
        horizontalFraction = computeLeftOffset(markerRect, markerDataRect, hOffset),
        verticalFraction = computeBottomOffset(markerRect, markerDataRect, vOffset),
        horizontalOffset = hOffset,
        verticalOffset = vOffset
    )
}
