package com.cydaza.movo.domain.regions

/**
 * A latitude/longitude bounding box given by its south-west and north-east corners, as MovoArea
 * builds it from its polygon.
 */
data class MapBounds(
    val southWest: MovoPoint,
    val northEast: MovoPoint
) {

    /**
     * The smallest box holding this one and the point.
     */
    fun extend(point: MovoPoint): MapBounds = MapBounds(
        southWest = MovoPoint(lat = minOf(southWest.lat, point.lat), long = minOf(southWest.long, point.long)),
        northEast = MovoPoint(lat = maxOf(northEast.lat, point.lat), long = maxOf(northEast.long, point.long))
    )

    /**
     * True when the point lies inside the box or on its edge.
     */
    fun contains(point: MovoPoint): Boolean =
        point.lat in southWest.lat..northEast.lat && point.long in southWest.long..northEast.long
}
