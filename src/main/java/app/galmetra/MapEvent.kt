/*
 * Defines the map commands that the view model sends to the fragment.
 */
package app.galmetra

import app.mvi.UiAction
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker

sealed class MapEvent : UiAction {
    data class UpdateMarkers(val markers: List<MapMarker>) : MapEvent()
    /**
     * A null route is allowed here, and the fragment recenters on the user for it.
     */
    data class UpdateRoute(val route: List<Point>?) : MapEvent()
    data class FitMapBounds(val bounds: List<Point>) : MapEvent()
}
