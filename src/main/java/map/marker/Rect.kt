package map.marker

import android.graphics.Point

data class Rect(
    val leftBottomCorner: Point,
    val rightTopCorner: Point
) {

    /**
     * Both corners must lie inside. Comparisons are inclusive, so shared edges count as inside.
     */
    fun containsRect(rect: Rect): Boolean = containsPoint(rect.leftBottomCorner) &&
        containsPoint(rect.rightTopCorner)

    // Screen y grows downwards, so the bottom corner has the larger y.
    fun containsPoint(point: Point): Boolean = point.x >= leftBottomCorner.x &&
        point.x <= rightTopCorner.x &&
        point.y <= leftBottomCorner.y &&
        point.y >= rightTopCorner.y
}
