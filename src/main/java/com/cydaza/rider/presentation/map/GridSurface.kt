/*
 * Splits the bounding box of a set of coordinates into grid cells, stores each cell's center under
 * a Quadrant, and classifies a point by the nearest center. The companion's create derives the box
 * from the points and defaults to a 2x2 grid. The init block then computes cell sizes, and
 * createQuadrants fills the immutable map that quadrantOf searches.
 */
package com.cydaza.rider.presentation.map

import java.security.InvalidParameterException
import kotlin.math.abs

/**
 * This class has the purpose to make easy to split the map in 4 equal areas
 */
class GridSurface(gridSurfaceConfig: GridSurfaceConfig) {

    private val cells: Map<Quadrant, GridPoint>

    init {
        // Width is measured in latitude and height in longitude; a zero column or row count yields
        // Infinity or NaN rather than throwing.
        val width = abs(gridSurfaceConfig.minPoint.latitude - gridSurfaceConfig.maxPoint.latitude)
        val height = abs(gridSurfaceConfig.minPoint.longitude - gridSurfaceConfig.maxPoint.longitude)
        // Arguments go in as columns then rows, so createQuadrants' parameter named rows holds the
        // column count.
        cells = createQuadrants(
            width / gridSurfaceConfig.columns,
            height / gridSurfaceConfig.rows,
            gridSurfaceConfig.columns,
            gridSurfaceConfig.rows,
            gridSurfaceConfig.minPoint.latitude,
            gridSurfaceConfig.minPoint.longitude
        )

    }

    private fun createQuadrants(width: Double, height: Double, rows: Int, columns: Int, startLat: Double, startLong: Double): Map<Quadrant, GridPoint> {
        val quadrants = mutableMapOf<Quadrant, GridPoint>()

        for (row in 0 until columns) {
            for (column in 0 until rows) {
                // Column steps latitude and row steps longitude; e.g. a box from (0,0) to (4,8)
                // split 2x2 gives centers (1,2) LEFT_BOTTOM, (3,2) RIGHT_BOTTOM, (1,6) LEFT_TOP
                // and (3,6) RIGHT_TOP.
                quadrants[Quadrant.quadrantAt(row, column)] =
                    GridPoint(startLat + column * width + width / 2, startLong + row * height + height / 2)
            }
        }

        return quadrants.toMap()
    }

    /**
     * This function will return the nearest quadrant of a point
     * @param gridPoint :The [GridPoint] of the point that you want to know on which quadrant is
     *
     * @return [Quadrant] this will be the nearest quadrant
     */
    fun quadrantOf(gridPoint: GridPoint) = nearestCell(gridPoint).key

    /**
     * Picks the smallest GridPoint.distanceTo; with no cells, minBy returns null and the !!
     * throws.
     */
    private fun nearestCell(point: GridPoint) = cells.entries.minBy { it.value.distanceTo(point) }!!

    enum class Quadrant {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM;

        companion object {
            /**
             * Only indices 0 and 1 are accepted, so more than two rows or columns makes
             * construction throw.
             */
            fun quadrantAt(row: Int, column: Int): Quadrant {
                return when (row) {
                    0 -> {
                        when (column) {
                            0 -> LEFT_BOTTOM
                            1 -> RIGHT_BOTTOM
                            else -> throw InvalidParameterException("param $column as column is not allowed")
                        }
                    }
                    1 -> {
                        when (column) {
                            0 -> LEFT_TOP
                            1 -> RIGHT_TOP
                            else -> throw InvalidParameterException("param $column as column is not allowed")
                        }
                    }
                    else -> throw InvalidParameterException("param $row as row is not allowed")
                }
            }
        }
    }

    companion object {
        fun create(rows: Int? = null, columns: Int? = null, points: List<GridPoint>): GridSurface {
            val boundsPoints = boundsPoints(points)
            val actualRows = rows ?: 2
            val actualColumns = columns ?: 2
            val config = GridSurfaceConfig(actualColumns, actualRows, boundsPoints[0], boundsPoints[1])
            return GridSurface(config)
        }

        private fun boundsPoints(points: List<GridPoint>): List<GridPoint> {
            val latValues = points.map { it.latitude }
            val longValues = points.map { it.longitude }
            // An empty points list makes the !! throw; min and max are taken per coordinate, so
            // corners need not be input points.
            val maxLat = latValues.maxBy { it }!!
            val maxLong = longValues.maxBy { it }!!
            val minLat = latValues.minBy { it }!!
            val minLong = longValues.minBy { it }!!

            return listOf(GridPoint(minLat, minLong), GridPoint(maxLat, maxLong))
        }
    }
}
