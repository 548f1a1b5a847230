/*
 * Rates how well a marker anchor fits a point by looking at its nearest neighbour: score finds the
 * closest other coordinate, classifies the quadrant it sits in around the point, and maps the
 * anchor and quadrant pair to an Impact value. The point and the list are fixed at construction,
 * so only the anchor varies between calls.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor
import kotlin.math.pow
import kotlin.math.sqrt

class AnchorOffsetCalculator(private val point: Coordinate, private val allCoordinates: List<Coordinate>) :
    Rule {

    class QuadrantMismatchException(message: String = "") : Exception(message)

    companion object

    /**
     * Entries equal to point are dropped before the nearest is taken, and ties keep the earliest
     * entry; if nothing is left, point itself comes back and quadrantOf then throws.
     */
    private fun findClosestCoordinate(point: Coordinate, allMarkers: List<Coordinate>): Coordinate {
        return allMarkers.filterNot { it == point }.minByOrNull { it.distanceTo(point = point) } ?: point
    }

    // Quadrant, relative to point, in which otherPoint lies.
    private fun quadrantOf(point: Coordinate, otherPoint: Coordinate): GridSurface.Quadrant {
        // Greater y counts as top. Points sharing an axis fold into a neighbouring quadrant: same
        // x gives RIGHT_BOTTOM below and LEFT_TOP above, and same y gives RIGHT_TOP to the right
        // and LEFT_BOTTOM to the left.
        return when {
            (point.x > otherPoint.x && point.y > otherPoint.y) -> GridSurface.Quadrant.LEFT_BOTTOM
            (point.x > otherPoint.x && point.y < otherPoint.y) -> GridSurface.Quadrant.LEFT_TOP
            (point.x < otherPoint.x && point.y > otherPoint.y) -> GridSurface.Quadrant.RIGHT_BOTTOM
            (point.x < otherPoint.x && point.y < otherPoint.y) -> GridSurface.Quadrant.RIGHT_TOP
            (point.x == otherPoint.x && point.y > otherPoint.y) -> GridSurface.Quadrant.RIGHT_BOTTOM
            (point.x == otherPoint.x && point.y < otherPoint.y) -> GridSurface.Quadrant.LEFT_TOP
            (point.x < otherPoint.x && point.y == otherPoint.y) -> GridSurface.Quadrant.RIGHT_TOP
            (point.x > otherPoint.x && point.y == otherPoint.y) -> GridSurface.Quadrant.LEFT_BOTTOM
            else -> throw QuadrantMismatchException("Point: [${point.x}, ${point.y}] - OtherPoint:[${otherPoint.x}, ${otherPoint.y}]")
        }
    }

    private fun Coordinate.distanceTo(point: Coordinate): Double {
        return sqrt((x - point.x).pow(2) + (y - point.y).pow(2))
    }

    private fun offsetForQuadrant(
        withAnchor: MarkerAnchor,
        closestPointQuadrant: GridSurface.Quadrant
    ): Int {
        // A quadrant matching the anchor's corner scores Medium, the diagonally opposite one None,
        // and the two side ones Minor; for example, TopLeftAnchor gives Medium for LEFT_TOP and
        // None for RIGHT_BOTTOM.
        return when (withAnchor) {
            is MarkerAnchor.BottomLeftAnchor -> when (closestPointQuadrant) {
                GridSurface.Quadrant.LEFT_TOP -> Impact.Minor().impact
                GridSurface.Quadrant.LEFT_BOTTOM -> Impact.Medium().impact
                GridSurface.Quadrant.RIGHT_BOTTOM -> Impact.Minor().impact
                GridSurface.Quadrant.RIGHT_TOP -> Impact.None().impact
            }
            is MarkerAnchor.TopLeftAnchor -> when (closestPointQuadrant) {
                GridSurface.Quadrant.LEFT_TOP -> Impact.Medium().impact
                GridSurface.Quadrant.RIGHT_BOTTOM -> Impact.None().impact
                GridSurface.Quadrant.RIGHT_TOP -> Impact.Minor().impact
                GridSurface.Quadrant.LEFT_BOTTOM -> Impact.Minor().impact
            }
            is MarkerAnchor.TopRightAnchor -> when (closestPointQuadrant) {
                GridSurface.Quadrant.RIGHT_TOP -> Impact.Medium().impact
                GridSurface.Quadrant.RIGHT_BOTTOM -> Impact.Minor().impact
                GridSurface.Quadrant.LEFT_BOTTOM -> Impact.None().impact
                GridSurface.Quadrant.LEFT_TOP -> Impact.Minor().impact
            }
            is MarkerAnchor.BottomRightAnchor -> when (closestPointQuadrant) {
                GridSurface.Quadrant.RIGHT_TOP -> Impact.Minor().impact
                GridSurface.Quadrant.RIGHT_BOTTOM -> Impact.Medium().impact
                GridSurface.Quadrant.LEFT_BOTTOM -> Impact.Minor().impact
                GridSurface.Quadrant.LEFT_TOP -> Impact.None().impact
            }
        }
    }

    override fun score(withAnchor: MarkerAnchor): Int {
        // Needs at least three entries, counting point if it is listed. Example: point (0,0) with
        // (3,4) at distance 5 and (-1,1) at about 1.41 picks (-1,1), which is LEFT_TOP, so
        // BottomLeftAnchor scores Minor.
        return if (allCoordinates.size > 2) {
            val closestPoint = findClosestCoordinate(point, allCoordinates)
            val closestPointQuadrant = quadrantOf(point, closestPoint)
            offsetForQuadrant(withAnchor, closestPointQuadrant)
        } else {
            Impact.None().impact
        }
    }

}
