/*
 * Scores Low when the candidate anchor names the same corner as the map quarter the marker sits
 * in, and None otherwise. quadrantOf finds that quarter by comparing the position with half the
 * map's width and height.
 */
package anchor

import android.graphics.Point
import map.marker.CornerRect
import map.marker.ImpactLevel
import map.marker.MarkerAnchor

class QuadrantAnchorScorer : AnchorImpactScorer {
    override fun score(
        possibleAnchorOption: MarkerAnchor,
        mapRect: CornerRect,
        markerPosition: Point,
        markerSize: Long,
        previousAnchor: MarkerAnchor?
    ): Int {
        val markerQuadrant = quadrantOf(
            mapRect = mapRect,
            markerPosition = markerPosition
        )
        // Each of the four pairings must match exactly; any other corner, even a neighbouring one,
        // falls to None.
        return when {
            markerQuadrant is MarkerQuadrant.LeftTop && possibleAnchorOption is MarkerAnchor.LeftTop -> {
                ImpactLevel.Low.impact
            }
            markerQuadrant is MarkerQuadrant.RightTop && possibleAnchorOption is MarkerAnchor.RightTop -> {
                ImpactLevel.Low.impact
            }
            markerQuadrant is MarkerQuadrant.LeftBottom && possibleAnchorOption is MarkerAnchor.LeftBottom -> {
                ImpactLevel.Low.impact
            }
            markerQuadrant is MarkerQuadrant.RightBottom && possibleAnchorOption is MarkerAnchor.RightBottom -> {
                ImpactLevel.Low.impact
            }
            else -> ImpactLevel.None.impact
        }
    }

    fun quadrantOf(mapRect: CornerRect, markerPosition: Point): MarkerQuadrant {
        val widthMap = mapRect.rightTopCorner.x - mapRect.leftBottomCorner.x
        // Height is leftBottom y minus rightTop y, so y grows downward and the top quarters have
        // the smaller y.
        val heightMap = mapRect.leftBottomCorner.y - mapRect.rightTopCorner.y

        // Ties go left and bottom: for a 1000 by 800 map, (500, 399) is LeftTop and (501, 400) is
        // RightBottom.
        return if (markerPosition.x <= widthMap.half && markerPosition.y < heightMap.half) {
            MarkerQuadrant.LeftTop
        } else if (markerPosition.x > widthMap.half && markerPosition.y < heightMap.half) {
            MarkerQuadrant.RightTop
        } else if (markerPosition.x <= widthMap.half && markerPosition.y >= heightMap.half) {
            MarkerQuadrant.LeftBottom
        } else {
            MarkerQuadrant.RightBottom
        }
    }

    /**
     * Integer division truncates, so a width of 1001 splits at 500.
     */
    val Int.half: Int get() = this / 2

}
