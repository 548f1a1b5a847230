/*
 * Defines the closed set of commands for the map screen as a sealed hierarchy. Parameterless
 * commands are data objects, so every use refers to one singleton. Commands that need input are
 * data classes carrying those values. Nothing in this file sends or handles these commands.
 */
package mapstate

import app.journey.routing.EntryPointButton
import app.quanevan.QuaneVan
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.ui.base.FallbackResult
import app.ui.base.RideType
import banner2.Banner
import com.cydaza.rider.domain.deviceposition.model.Point
import driver.motion.DriverMarkerUpdate

/**
 * Because the class is sealed, a `when` over MapAction with no else branch must list every
 * subclass, so adding one breaks each such `when` until it is handled.
 */
sealed class MapAction {
    data class CenterMapAtPoint(val point: MapPoint, val zoomLevel: ZoomLevel, val animated: Boolean): MapAction()

    data object ClearRoute : MapAction()

    data class EnableMainMenu(val enabled: Boolean): MapAction()

    data object HandleMyWrappedButton : MapAction()

    data object HideActionButton : MapAction()

    data object HideBanner : MapAction()

    data object HideCategoryBar : MapAction()

    data object HideFitMapButton : MapAction()

    data object HideFloatingBanner : MapAction()

    data object HideMapBlockingSoftDim : MapAction()

    data object HideMapOverlay : MapAction()

    data object HideShareLocationButton : MapAction()

    data object HideUserLocation : MapAction()

    data object InitCategoryBar : MapAction()

    data class MoveDriverMarker(val driverMarkerUpdate: DriverMarkerUpdate): MapAction()

    /**
     * Data class equality also compares onCompletion, and lambdas compare by identity, so two
     * RenderMarkers with equal state but separate lambdas are not equal.
     */
    data class RenderMarkers(
        val state: QuaneVan,
        val onCompletion: (QuaneVan, FallbackResult) -> Unit
    ) : MapAction()

    data class ResetMap(val applyingConfiguration: MapConfiguration): MapAction()

    data class SetHelpButtonConfiguration(val helpContactConfiguration: RideType): MapAction()

    data class ShowActionButton(val actionButtonUI: EntryPointButton): MapAction()

    data class ShowBanner(val content: Banner): MapAction()

    data object ShowFitMapButton : MapAction()

    data object ShowMapBlockingSoftDim : MapAction()

    data object ShowMapOverlay : MapAction()

    data class ShowShareLocationButton(val selected: Boolean): MapAction()

    data class ShowShareLocationTooltip(val message: String): MapAction()

    data object ShowUserLocation : MapAction()

    /**
     * Each inner list is one segment of Double pairs, and the type permits an empty outer list or
     * empty segments.
     */
    data class UpdateDriverRoute(val segmentedRoute: List<List<Pair<Double, Double>>>): MapAction()

    data class UpdateWalkingRoute(val points: List<Point>): MapAction()

    /**
     * Unlike UpdateWalkingRoute, this carries one string that may be null instead of a list of
     * points.
     */
    data class UpdateWalkingRoutePath(val path: String?): MapAction()

    data object ZoomToFit : MapAction()
}
