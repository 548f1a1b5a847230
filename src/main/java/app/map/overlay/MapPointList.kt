package app.map.overlay

/**
 * The points a map view fits its camera to.
 */
data class MapPointList(val points: List<MapPoint>)
