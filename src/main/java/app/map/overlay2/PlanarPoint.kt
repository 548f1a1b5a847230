/*
 * Plain x/y point that GridSurface uses for cell centres and bounds; distanceTo returns the
 * straight-line Euclidean distance.
 */
package app.map.overlay2

import kotlin.math.pow
import kotlin.math.sqrt

class PlanarPoint(val x: Double = 0.0, val y: Double = 0.0) {

    companion object {
        fun fromCoordinate(coordinate: Coordinate): PlanarPoint = PlanarPoint(coordinate.x, coordinate.y)
    }

    fun distanceTo(point: PlanarPoint): Double {
        return sqrt((x - point.x).pow(2) + (y - point.y).pow(2))
    }
}
