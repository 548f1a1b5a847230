/*
 * Splits the bounding box of a set of points into a grid of equal cells and reports which cell's
 * centre lies closest to a query point. create derives the box from the points, the constructor
 * divides it into rows by columns, and buildCells stores each cell centre under a Quadrant key.
 * findCellKey then runs a nearest-centre search over that map. Because keys come from
 * Quadrant.fromRowColumn, only grids up to 2 by 2 can be built, and larger counts throw
 * InvalidParameterException.
 */
package app.map.overlay2

import java.security.InvalidParameterException
import kotlin.math.abs

class GridSurface(gridSurfaceConfig: GridSurfaceConfig) {

    enum class Quadrant {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM;

        companion object {
            /**
             * Row 0 is the lower band, since buildCells offsets rows upward from minY, and column
             * 0 is the left one; any index other than 0 or 1 throws.
             */
            fun fromRowColumn(row: Int, column: Int): Quadrant {
                return when(row){
                    0 -> when (column) {
                        0 -> LEFT_BOTTOM
                        1 -> RIGHT_BOTTOM
                        else -> throw InvalidParameterException("param $column as column is not allowed")
                    }
                    1 -> when(column){
                        0 -> LEFT_TOP
                        1 -> RIGHT_TOP
                        else -> throw InvalidParameterException("param $column as column is not allowed")
                    }
                    else -> throw InvalidParameterException("param $row as row is not allowed")
                }
            }
        }
    }

    private val cells: Map<Quadrant, PlanarPoint>

    fun findCellKey(gridPoint: PlanarPoint): Quadrant {
        val closestEntry = findClosestEntry(gridPoint)
        return closestEntry.key
    }

    companion object {

        /**
         * Null rows or columns default to 2. points must not be empty, or the !! calls in
         * computeCorners throw.
         */
        fun create(rows: Int? = null, columns: Int? = null, points: List<PlanarPoint>) : GridSurface {

            val actualRows = rows ?: 2

            val actualColumns = columns ?: 2

            val corners = computeCorners(points)

            val gridConfig = GridSurfaceConfig(actualColumns, actualRows, corners[0], corners[1])

            return GridSurface(gridConfig)
        }

        // Bounding box of the points: minimum corner first, maximum corner second.
        private fun computeCorners(points: List<PlanarPoint>): List<PlanarPoint> {
            val xValues = points.map { it.x }
            val yValues = points.map { it.y }
            val maxX = xValues.maxByOrNull { it }!!
            val maxY = yValues.maxByOrNull { it }!!
            val minX = xValues.minByOrNull { it }!!
            val minY = yValues.minByOrNull { it }!!
            return listOf(
                PlanarPoint(minX, minY),
                PlanarPoint(maxX, maxY)
            )
        }

    }

    init {

        val minBoundPoint = gridSurfaceConfig.minBoundPoint

        val maxBoundPoint = gridSurfaceConfig.maxBoundPoint

        // Example: bounds from (0,0) to (10,4) in a 2 by 2 grid give cells 5 wide and 2 tall, with
        // centres at x 2.5 or 7.5 and y 1 or 3.
        val surfaceSizeX = abs(minBoundPoint.x - maxBoundPoint.x)
        val surfaceSizeY = abs(minBoundPoint.y - maxBoundPoint.y)

        val cellXSize = surfaceSizeX / gridSurfaceConfig.columns
        val cellYSize = surfaceSizeY / gridSurfaceConfig.rows

        cells = buildCells(
            cellXSize,
            cellYSize,
            gridSurfaceConfig.columns,
            gridSurfaceConfig.rows,
            minBoundPoint.x,
            minBoundPoint.y
        )
    }

    private fun buildCells(
        rectXSegment: Double,
        rectYSegment: Double,
        columns: Int,
        rows: Int,
        minX: Double,
        minY: Double
    ): Map<Quadrant, PlanarPoint> {
        // Each (row, column) pair maps to its own Quadrant, so every cell gets a separate entry;
        // the mutable map is copied into a read-only one before it is stored.
        return mutableMapOf<Quadrant, PlanarPoint>().apply {
            for (i in 0 until rows) {
                for (j in 0 until columns) {
                    put(
                        Quadrant.fromRowColumn(i,j), PlanarPoint(
                            minX + rectXSegment * j + rectXSegment / 2,
                            minY + rectYSegment * i + rectYSegment / 2
                        )
                    )
                }
            }
        }.toMap()
    }

    // Cell whose center is nearest to the given point.
    private fun findClosestEntry(gridPoint: PlanarPoint): Map.Entry<Quadrant, PlanarPoint> {
        // Ties go to the first cell met in the map's iteration order.
        return cells.entries.minByOrNull { it.value.distanceTo(gridPoint) }!!
    }
}
