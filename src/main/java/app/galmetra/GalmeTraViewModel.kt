/*
 * Backs a screen that lists the meeting points of the trip origin's hub. onInitialize reads the
 * hub from the shared NordaVanUI value, picks a selection and picker index, stores them in
 * GalmeTraState, then emits marker and route MapEvents. Those builders read state, so each state
 * update must come before its emits. Confirming hands the point to the event channel, then
 * navigates to checkout. The device position joins a route or the fitted bounds only within
 * MAX_ROUTE_DISTANCE.
 */
package app.galmetra

import analytics2.AnalyticsService2
import app.domain.geo.HubMeetingPoint
import app.journey.routing.TravelStateNavigator
import app.map.overlay.MapPoint
import app.alvalin.TripUiState
import app.ui.utils.isFarFrom
import app.websocket.monitoring.NordaVanViewModel
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker
import devicePosition.DevicePositionSource
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import kotlinx.collections.immutable.toImmutableList

/**
 * The base class starts from an empty GalmeTraState. The overrides below give it the shared
 * provider, this screen's TripUiState and the event channel.
 */
class GalmeTraViewModel(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator,
    private val pickUpMeetingPointNavigator: MeetingPointNavigator,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val analyticsService: AnalyticsService2
) : NordaVanViewModel<GalmeTraState, MapEvent>(GalmeTraState()) {

    override fun getNordaVanUIState(): NordaVanUIValueProvider = getNordaVanUI

    override fun createNavigationEvent(): TripUiState =
        TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState

    override fun getEventChannel() = saveNordaVanUI

    private fun getNordaVanState(): NordaVanUI = getNordaVanUIState().value

    private fun emitRoutePoints() = emitEvent(MapEvent.FitMapBounds(buildRoutePoints()))

    private fun emitMapMarkers() = emitEvent(MapEvent.UpdateMarkers(buildMapMarkers()))

    private fun emitRouteTo(meetingPoint: HubMeetingPoint?) =
        emitEvent(MapEvent.UpdateRoute(buildRouteTo(meetingPoint)))

    // The device position is only added when it is close enough to the first meeting point
    private fun buildRoutePoints(): List<Point> = state.meetingPoints.map { it.loc }.let { points ->
        val point = getDevicePositionUseCase.currentPoint()
        // With no meeting points the device position is not added. The device
        // position is compared with the first point only.
        if (point != null && points.isNotEmpty() && !point.isFarFrom(points.first(), MAX_ROUTE_DISTANCE)) points + point else points
    }

    private fun buildMapMarkers(): List<MapMarker> = buildOtherMarkers(
        state.meetingPoints,
        state.selectedMeetingPoint
    ) + buildSelectedMarker(state.selectedMeetingPoint)

    /**
     * Returns [device, meeting point] only when both exist and isFarFrom says they are within
     * MAX_ROUTE_DISTANCE. A missing position, a null point or a distant point each yield an empty
     * list.
     */
    private fun buildRouteTo(meetingPoint: HubMeetingPoint?): List<Point> =
        getDevicePositionUseCase.currentPoint()?.let { point ->
            if (meetingPoint != null && !point.isFarFrom(meetingPoint.loc, MAX_ROUTE_DISTANCE)) listOf(point, meetingPoint.loc) else null
        } ?: emptyList()

    /**
     * Drops the selected point by id so it is drawn once, with its own marker. With no selection,
     * no id matches and every point is kept.
     */
    private fun buildOtherMarkers(
        meetingPoints: List<HubMeetingPoint>,
        selectedMeetingPoint: HubMeetingPoint?
    ): List<MapMarker> = meetingPoints
        .filter { it.id != selectedMeetingPoint?.id }
        .map { MapMarker.createDestinationPoint(MapPoint(it.loc)) }

    private fun buildSelectedMarker(selectedMeetingPoint: HubMeetingPoint?): List<MapMarker> =
        selectedMeetingPoint?.let { listOf(MapMarker.createMeetingPoint(MapPoint(it.loc), it.id)) } ?: emptyList()


    override fun onInitialize() {
        super.onInitialize()
        val origin = getNordaVanState().origin
        val hub = origin?.hub
        val meetingPoints = hub?.meetingPoints.orEmpty().toImmutableList()
        // Current selection, then the origin stop's meeting point, then the hub default, then the first one
        val selectedMeetingPoint =
            state.selectedMeetingPoint ?: getNordaVanState().origin?.stop?.meetingPoint ?: meetingPoints.firstOrNull {
                it.id == hub?.default
            } ?: meetingPoints.firstOrNull()
        // With points [A, B, C] and B selected, the index is 1. An origin-stop point that is not
        // among the hub points gives -1, coerced to 0.
        val initialPickerIndex =
            meetingPoints.indexOfFirst { it.id == selectedMeetingPoint?.id }.coerceAtLeast(0)
        // withMapPoint gets null here and a real point only in onConfirmClicked.
        getEventChannel().withMapPoint(null)
        updateState { state ->
            state.copy(
                meetingPoints = meetingPoints,
                selectedMeetingPoint = selectedMeetingPoint,
                initialPickerIndex = initialPickerIndex,
                locationName = getNordaVanState().origin?.hub?.title ?: getNordaVanState().originAddress,
            )
        }
        // Runs after updateState so the markers read the new selection.
        emitMapMarkers()
        emitRouteTo(selectedMeetingPoint)
    }

    // Actions
    fun onContinueClicked() {
        analyticsService.track(HubLocationAnalyticsEvent.BackTap)
        // Falls back to home when the shared state records no previous screen.
        val prevScreen = getNordaVanState().selectedScreen ?: TripUiState.HomeState
        travelStateNavigator.navigateTo(prevScreen)
    }

    fun onConfirmClicked() {
        // With nothing selected, nothing is tracked, stored or navigated.
        val meetingPoint = state.selectedMeetingPoint ?: return
        analyticsService.track(HubLocationAnalyticsEvent.ConfirmTap)
        // Both point and source state are set before navigateTo runs.
        getEventChannel().withMapPoint(meetingPoint)
        getEventChannel().withFromState(TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState)
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    fun onHelpClicked() = analyticsService.track(HubLocationAnalyticsEvent.View)

    /**
     * Refits the map to all meeting points, plus the device position when it is near the first
     * one.
     */
    fun onRetry() = emitRoutePoints()

    fun onReload() = emitRoutePoints()

    /**
     * Sends null, unlike emitRouteTo, which sends an empty list.
     */
    fun emitClearRoute() = emitEvent(MapEvent.UpdateRoute(null))

    fun onEditMeetingPoint() {
        state.selectedMeetingPoint?.let {
            pickUpMeetingPointNavigator.openMeetingPoint(
                it.id,
                JourneyStep.PupSelection
            )
        }
    }

    fun selectMeetingPoint(meetingPoint: HubMeetingPoint) {
        // The state update comes first because emitMapMarkers reads the selection from state.
        // initialPickerIndex is left as it was.
        updateState { state -> state.copy(selectedMeetingPoint = meetingPoint) }
        emitMapMarkers()
        emitRouteTo(meetingPoint)
    }

    override fun onStartObserving() {
        super.onStartObserving()
        emitRoutePoints()
    }

    companion object {
        /**
         * One limit for both route builders, in isFarFrom's units.
         */
        private const val MAX_ROUTE_DISTANCE = 1500.0
    }
}
