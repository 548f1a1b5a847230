/*
 * Grid dimensions plus the bounding box corners that GridSurface divides into cells.
 */
package app.map.overlay2

class GridSurfaceConfig(val columns: Int, val rows: Int, val minBoundPoint: PlanarPoint, val maxBoundPoint: PlanarPoint)
