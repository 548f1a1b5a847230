package com.cydaza.rider.domain.journey.usecase

import com.cydaza.rider.domain.deviceposition.model.Point

/**
 * The route the driver is estimated to take, as the ordered points of its polyline.
 */
data class DriverRouteUpdate(
    val points: List<Point>
)
