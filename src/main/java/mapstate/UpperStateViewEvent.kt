/*
 * The closed set of commands a state view model sends to the map screen. Because the class is
 * sealed, a when over it can be exhaustive, and adding a subtype forces every such handler to
 * cover it. Most visibility controls come as Show/Hide pairs of data objects, and data classes
 * carry the values a command needs. RenderMarkers is the only plain class, so two RenderMarkers
 * events compare by identity rather than by value.
 */
package mapstate

import app.journey.routing.EntryPointButton
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.quanevan.QuaneVan
import app.ui.base.FallbackResult
import app.ui.base.RideType
import banner2.Banner
import com.cydaza.rider.domain.deviceposition.model.Point
import driver.motion.DriverMarkerUpdate

/**
 * What a state view model asks of the map and the screen around it; BaseStateFragment handles
 * each one.
 */
sealed class UpperStateViewEvent {

    data class ResetMap(val applyingConfiguration: MapConfiguration) : UpperStateViewEvent()

    data object ShowMapOverlay : UpperStateViewEvent()

    data object HideMapOverlay : UpperStateViewEvent()

    data object ShowUserLocation : UpperStateViewEvent()

    data object HideUserLocation : UpperStateViewEvent()

    data object ShowMapBlockingSoftDim : UpperStateViewEvent()

    data object HideMapBlockingSoftDim : UpperStateViewEvent()

    /**
     * A single event with a flag instead of a Show/Hide pair; enabled set to false turns the main
     * menu off.
     */
    data class EnableMainMenu(val enabled: Boolean) : UpperStateViewEvent()

    data object InitCategoryBar : UpperStateViewEvent()

    data object HideCategoryBar : UpperStateViewEvent()

    data object ZoomToFit : UpperStateViewEvent()

    data object ShowFitMapButton : UpperStateViewEvent()

    data object HideFitMapButton : UpperStateViewEvent()

    data class ShowShareLocationButton(val selected: Boolean) : UpperStateViewEvent()

    data object HideShareLocationButton : UpperStateViewEvent()

    data class ShowShareLocationTooltip(val message: String) : UpperStateViewEvent()

    data class SetHelpButtonConfiguration(val helpContactConfiguration: RideType) : UpperStateViewEvent()

    data object HandleMyWrappedButton : UpperStateViewEvent()

    data class ShowBanner(val content: Banner) : UpperStateViewEvent()

    data object HideBanner : UpperStateViewEvent()

    /**
     * The route arrives as a list of segments, each a list of Double pairs, rather than as one
     * flat list of points.
     */
    data class UpdateDriverRoute(val segmentedRoute: List<List<Pair<Double, Double>>>) : UpperStateViewEvent()

    data class UpdateWalkingRoute(val points: List<Point>) : UpperStateViewEvent()

    data class UpdateWalkingRoutePath(val path: String?) : UpperStateViewEvent()

    data object ClearRoute : UpperStateViewEvent()

    /**
     * A plain class because it holds a lambda; onCompletion takes the QuaneVan state together with
     * a FallbackResult.
     */
    class RenderMarkers(
        val state: QuaneVan,
        val onCompletion: (state: QuaneVan, result: FallbackResult) -> Unit,
    ) : UpperStateViewEvent()

    data class MoveDriverMarker(val driverMarkerUpdate: DriverMarkerUpdate) : UpperStateViewEvent()

    /**
     * Carries the zoom level and the animation choice along with the point, so one event describes
     * the whole camera move.
     */
    data class CenterMapAtPoint(
        val point: MapPoint,
        val zoomLevel: ZoomLevel,
        val animated: Boolean,
    ) : UpperStateViewEvent()

    data object HideFloatingBanner : UpperStateViewEvent()

    /**
     * Carries the button to show; HideActionButton needs no data.
     */
    data class ShowActionButton(val actionButtonUI: EntryPointButton) : UpperStateViewEvent()

    data object HideActionButton : UpperStateViewEvent()
}
