/*
 * Rendering contract that the map presenter drives: the camera is set from map points, then the
 * marker and route lists are shown, and routes may be shown more than once.
 */
package app.journey.map

import app.ui.base.StatefulView
import com.cydaza.rider.presentation.customviews.map.InitialMapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapMarker
import maps.route.RouteSegment

interface JourneyMapView : StatefulView {
    fun showMarkers(markers: List<MapMarker>)
    fun setMapConfig(config: InitialMapConfiguration.WithMapPoints)
    fun showRoutes(routes: List<RouteSegment>)
}
