/*
 * Two ways to set up the map's first view: around one optional point, with zoom defaulting to
 * ZoomLevel.DEFAULT, or over a list of map points with an explicit zoom level.
 */
package com.cydaza.rider.presentation.customviews.map

import androidx.compose.runtime.internal.StabilityInferred
import com.cydaza.rider.domain.deviceposition.model.Point
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel

@StabilityInferred(parameters = 1)
sealed class InitialMapConfiguration {

    @StabilityInferred(parameters = 0)
    data class WithCenter(val point: Point?, val zoomLevel: ZoomLevel = ZoomLevel.DEFAULT) : InitialMapConfiguration()
    @StabilityInferred(parameters = 0)
    data class WithMapPoints(val mapPoints: List<MapPoint>, val zoomLevel: ZoomLevel) : InitialMapConfiguration()
}
