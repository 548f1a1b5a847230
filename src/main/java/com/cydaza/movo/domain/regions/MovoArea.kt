/*
 * Holds a polygon flagged as included or excluded; its containment checks test points against the
 * polygon's bounding box, not its exact outline.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MovoArea(val exclude: Boolean, val polygon: List<MovoPoint>) {

    val included = !exclude

    fun getBounds(): MapBounds {
        // first() throws on an empty polygon.
        val firstPoint = polygon.first()

        return polygon.fold(initial = MapBounds(
                southWest = firstPoint,
                northEast = firstPoint
        )) { acum, point ->
            acum.extend(point)
        }
    }

    fun contains(point: MovoPoint): Boolean {
        return getBounds().contains(point)
    }

    fun contains(area: MovoArea): Boolean {
        // An area with no points counts as contained.
        return area.polygon.all { points ->
            contains(points)
        }
    }
}
