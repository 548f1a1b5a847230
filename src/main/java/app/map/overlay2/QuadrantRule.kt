/*
 * Gives Minor impact (10) to the single anchor pointing away from the quadrant that holds the
 * point, and 0 to all others. The grid and point are fixed at construction, so the score depends
 * only on the anchor type.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

class QuadrantRule(surface: List<Coordinate>, private val point: Coordinate) : Rule {
        private val grid  = GridSurface.create(points = surface.map { PlanarPoint.fromCoordinate(it) })

    override fun score(withAnchor: MarkerAnchor): Int {
        // With no else branch, this when compiles only while it covers every Quadrant value; for
        // example, a point in LEFT_TOP scores only BottomRightAnchor.
        return when(grid.findCellKey(PlanarPoint.fromCoordinate(point))){

            GridSurface.Quadrant.LEFT_TOP -> when (withAnchor) {
                is MarkerAnchor.BottomRightAnchor -> Impact.Minor().impact
                else -> Impact.None().impact
            }
            GridSurface.Quadrant.RIGHT_TOP -> when (withAnchor){
                is MarkerAnchor.BottomLeftAnchor -> Impact.Minor().impact
                else -> Impact.None().impact
            }
            GridSurface.Quadrant.LEFT_BOTTOM -> when (withAnchor) {
                is MarkerAnchor.TopRightAnchor -> Impact.Minor().impact
                else -> Impact.None().impact
            }
            GridSurface.Quadrant.RIGHT_BOTTOM -> when (withAnchor) {
                is MarkerAnchor.TopLeftAnchor -> Impact.Minor().impact
                else -> Impact.None().impact
            }
        }
    }
}
