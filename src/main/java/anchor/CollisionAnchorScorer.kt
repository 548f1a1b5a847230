/*
 * Scores a candidate anchor by building the box the marker would occupy at that anchor and testing
 * it against the map rectangle. Each anchor case places the box on a different side of the
 * position, using the packed width and height and the two MarkerAnchor offsets.
 */
package anchor

import android.graphics.Point
import map.marker.CornerRect
import map.marker.ImpactLevel
import map.marker.MarkerAnchor

class CollisionAnchorScorer : AnchorImpactScorer {
    override fun score(
        possibleAnchorOption: MarkerAnchor,
        mapRect: CornerRect,
        markerPosition: Point,
        markerSize: Long,
        previousAnchor: MarkerAnchor?
    ): Int {
        // markerSize packs the width in the high 32 bits and the height in the low 32 bits
        val anchoredRect = when (possibleAnchorOption) {
            is MarkerAnchor.LeftTop -> {
                // For LeftTop the box extends right and down: with position (100, 200), width 120
                // and height 40, x runs from 100 to 220 and y from 200 to 240, each plus its
                // offset, and the larger y goes in leftBottom.
                val leftBottom = Point(
                    markerPosition.x + MarkerAnchor.verticalOffset,
                    markerPosition.y + (markerSize and 0xFFFFFFFFL).toInt() + MarkerAnchor.horizontalOffset
                )

                val rightTop = Point(
                    markerPosition.x + MarkerAnchor.verticalOffset + (markerSize shr 32).toInt(),
                    markerPosition.y + MarkerAnchor.horizontalOffset
                )

                CornerRect(leftBottom, rightTop)
            }

            is MarkerAnchor.RightBottom -> {
                // For RightBottom the box mirrors LeftTop, extending left of and above the
                // position, so leftBottom again keeps the larger y.
                val leftBottom = Point(
                    markerPosition.x - MarkerAnchor.verticalOffset - (markerSize shr 32).toInt(),
                    markerPosition.y - MarkerAnchor.horizontalOffset
                )

                val rightTop = Point(
                    markerPosition.x - MarkerAnchor.verticalOffset,
                    markerPosition.y - MarkerAnchor.horizontalOffset - (markerSize and 0xFFFFFFFFL).toInt()
                )

                CornerRect(leftBottom, rightTop)
            }

            is MarkerAnchor.LeftBottom -> {
                // For LeftBottom the box extends right of the position and upward by the height.
                val leftBottom = Point(
                    markerPosition.x + MarkerAnchor.verticalOffset,
                    markerPosition.y - MarkerAnchor.horizontalOffset
                )

                val rightTop = Point(
                    markerPosition.x + MarkerAnchor.verticalOffset + (markerSize shr 32).toInt(),
                    markerPosition.y - MarkerAnchor.horizontalOffset - (markerSize and 0xFFFFFFFFL).toInt()
                )

                CornerRect(leftBottom, rightTop)
            }

            is MarkerAnchor.RightTop -> {
                // For RightTop the box spans the width to the left of the position.
                val leftBottom = Point(
                    markerPosition.x - MarkerAnchor.verticalOffset - (markerSize shr 32).toInt(),
                    markerPosition.y + (MarkerAnchor.horizontalOffset)
                )

                val rightTop = Point(
                    markerPosition.x - MarkerAnchor.verticalOffset,
                    markerPosition.y + (MarkerAnchor.horizontalOffset) + (markerSize and 0xFFFFFFFFL).toInt()
                )

                CornerRect(leftBottom, rightTop)
            }
        }

        // Critical when mapRect.containsRect accepts the box and None otherwise, with no score in
        // between.
        return if (mapRect.containsRect(anchoredRect)) ImpactLevel.Critical.impact else ImpactLevel.None.impact
    }

}
