/*
 * Scores an anchor by whether the marker, placed beside the point using that anchor's offsets,
 * fits inside the bounding box of the surface. Each anchor type picks which side of the point the
 * marker extends toward: BottomRight toward larger x and y, BottomLeft toward smaller x and larger
 * y, TopRight toward larger x and smaller y, TopLeft toward smaller x and y.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

class OverflowRule(surface : List<Coordinate>, private val markerDataRect : Rect2, private val point : Coordinate) : Rule{
    /**
     * Built once from the surface points; Rect2.boundingRect throws if the surface list is empty.
     */
    private val surfaceRect =  Rect2.boundingRect(surface)

    override fun score(withAnchor: MarkerAnchor): Int {
        // For point (100, 100), horizontal offset 10, vertical offset 5 and a 40 by 20 marker,
        // BottomRightAnchor gives x 110 to 150 and y 105 to 125, while TopLeftAnchor gives x 50 to
        // 90 and y 75 to 95.
        val markerRect = when (withAnchor) {
            is MarkerAnchor.BottomRightAnchor ->
                Rect2(
                    Coordinate(leftX(point,markerDataRect,withAnchor), topYWithHeight(point,markerDataRect,withAnchor)),
                    Coordinate(rightXWithWidth(point,markerDataRect,withAnchor), topY(point,markerDataRect,withAnchor)),
                )
            is MarkerAnchor.BottomLeftAnchor ->
                Rect2(
                    Coordinate(leftXWithWidth(point,markerDataRect,withAnchor), topYWithHeight(point,markerDataRect,withAnchor)),
                    Coordinate(rightX(point,markerDataRect,withAnchor), topY(point,markerDataRect,withAnchor)),
                )
            is MarkerAnchor.TopRightAnchor ->
                Rect2(
                    Coordinate(leftX(point,markerDataRect,withAnchor), bottomY(point,markerDataRect,withAnchor)),
                    Coordinate(rightXWithWidth(point,markerDataRect,withAnchor), bottomYWithHeight(point,markerDataRect,withAnchor)),
                )
            is MarkerAnchor.TopLeftAnchor ->
                Rect2(
                    Coordinate(leftXWithWidth(point,markerDataRect,withAnchor), bottomY(point,markerDataRect,withAnchor)),
                    Coordinate(rightX(point,markerDataRect,withAnchor), bottomYWithHeight(point,markerDataRect,withAnchor))
                )
        }
        // A marker that fits entirely inside the surface gets the critical impact
        return when (surfaceRect.contains(markerRect)) {
            // A fit alone yields 50, more than CurrentAnchorRule's 20 and QuadrantRule's 10
            // together.
            true -> Impact.Critical().impact
            false -> Impact.None().impact
        }
    }

    /**
     * Width and height come from markerRect, already truncated to Int by Rect2; the vertical
     * offset pushes the marker away from the point along y.
     */
    private fun topYWithHeight(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.y + anchor.verticalOffset + markerRect.height
    private fun topY(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.y + anchor.verticalOffset
    private fun bottomY(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.y - anchor.verticalOffset
    private fun bottomYWithHeight(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.y - anchor.verticalOffset - markerRect.height

    private fun rightXWithWidth(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.x + anchor.horizontalOffset + markerRect.width
    private fun leftX(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.x + anchor.horizontalOffset
    private fun rightX(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.x - anchor.horizontalOffset
    private fun leftXWithWidth(point: Coordinate, markerRect : Rect2, anchor: MarkerAnchor) = point.x - anchor.horizontalOffset - markerRect.width

}
