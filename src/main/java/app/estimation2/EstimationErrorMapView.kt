/*
 * Map view for the error screen that can move to a point at a zoom level and render an error
 * state.
 */
package app.estimation2

import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import ui.map.MapView2

interface EstimationErrorMapView : MapView2 {
    fun animateToPoint(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel)
    fun render(state: EstimationErrorState)
}
