package mapstate

import androidx.annotation.CallSuper
import androidx.lifecycle.viewModelScope
import app.journey.QuaneVanListener
import app.journey.routing.EntryPointButton
import app.quanevan.QuaneVan
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import app.mvi.ViewEvent
import app.ui.base.FallbackResult
import app.ui.base.RideType
import banner2.Banner
import com.cydaza.rider.domain.deviceposition.model.Point
import driver.motion.DriverMarkerUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseStateViewModel<State : ViewEvent, Event : Any>(initialState: State) :
    BaseViewModel2<State, Event>(initialState), QuaneVanListener {

    private val firstState = initialState

    /**
     * One observer per journey id, with the last state it was given. observeJourney replaces the
     * observer of that journey, so calling it again (on each resume) adds no second one.
     */
    private val journeyObservers = mutableMapOf<String, JourneyObserver>()

    /**
     * Journey changes reach the observers unless stopStateObserving paused them.
     */
    private var isStateObserving = true

    private class JourneyObserver(
        var lastState: QuaneVan,
        val onChange: (previous: QuaneVan, current: QuaneVan) -> Unit
    )

    /**
     * This flow has no replay and no buffer. With no collector an emitted event is dropped; with
     * one, emit suspends until it is delivered.
     */
    private val eventChannel = MutableSharedFlow<UpperStateViewEvent>()

    /**
     * These open values are read when emitInitialState runs. Subclasses override them to change
     * the initial events.
     */
    open val isProcessing: Boolean = false

    open val isActive: Boolean = true

    open val layerMode: RideType = RideType.None

    open val filters = MapConfiguration()

    /**
     * A subclass overriding this no longer delivers what emitEvent sends unless it includes
     * super.upperStateEventFlow.
     */
    open val upperStateEventFlow: Flow<UpperStateViewEvent> = eventChannel

    private fun emitFilters() {
        emitEvent(UpperStateViewEvent.ResetMap(filters))
    }

    private fun emitLoadingState() {
        // true maps to InitCategoryBar and false to HideCategoryBar.
        if (isProcessing) emitEvent(UpperStateViewEvent.InitCategoryBar)
        else emitEvent(UpperStateViewEvent.HideCategoryBar)
    }

    private fun emitLayerMode() {
        emitEvent(UpperStateViewEvent.SetHelpButtonConfiguration(layerMode))
    }

    private fun emitActiveState() {
        emitEvent(UpperStateViewEvent.EnableMainMenu(isActive))
    }

    fun emitEvent(event: UpperStateViewEvent) {
        // Each event is emitted in its own coroutine so callers never suspend. Pending emits are
        // cancelled with viewModelScope.
        viewModelScope.launch { eventChannel.emit(event) }
    }

    fun emitHideActionButton() {
        emitEvent(UpperStateViewEvent.HideActionButton)
    }

    fun emitHideBanner() {
        emitEvent(UpperStateViewEvent.HideBanner)
    }

    fun emitHideFitMapButton() {
        emitEvent(UpperStateViewEvent.HideFitMapButton)
    }

    fun emitHideMapBlockingSoftDim() {
        emitEvent(UpperStateViewEvent.HideMapBlockingSoftDim)
    }

    fun emitHideShareLocationButton() {
        emitEvent(UpperStateViewEvent.HideShareLocationButton)
    }

    fun emitHideUserLocation() {
        emitEvent(UpperStateViewEvent.HideUserLocation)
    }

    fun emitMoveDriverMarker(driverMarkerUpdate: DriverMarkerUpdate) {
        emitEvent(UpperStateViewEvent.MoveDriverMarker(driverMarkerUpdate))
    }

    fun emitReadyState() {
        // This sends ZoomToFit first, then HideFitMapButton.
        emitRefresh()
        emitHideFitMapButton()
    }

    fun emitRenderMarkers(
        state: QuaneVan,
        onCompletion: (state: QuaneVan, result: FallbackResult) -> Unit
    ) {
        emitEvent(UpperStateViewEvent.RenderMarkers(state, onCompletion))
    }

    fun emitHideFloatingBanner() {
        emitEvent(UpperStateViewEvent.HideFloatingBanner)
    }

    fun emitShowActionButton(actionButtonUI: EntryPointButton) {
        emitEvent(UpperStateViewEvent.ShowActionButton(actionButtonUI))
    }

    fun emitShowBanner(content: Banner) {
        emitEvent(UpperStateViewEvent.ShowBanner(content))
    }

    fun emitShowMapBlockingSoftDim() {
        emitEvent(UpperStateViewEvent.ShowMapBlockingSoftDim)
    }

    fun emitShowMapOverlay() {
        emitEvent(UpperStateViewEvent.ShowMapOverlay)
    }

    fun emitShowShareLocationButton(selected: Boolean) {
        emitEvent(UpperStateViewEvent.ShowShareLocationButton(selected))
    }

    fun emitShowShareLocationTooltip(message: String) {
        emitEvent(UpperStateViewEvent.ShowShareLocationTooltip(message))
    }

    fun emitUpdateDriverRoute(segmentedRoute: List<List<Pair<Double, Double>>>) {
        emitEvent(UpperStateViewEvent.UpdateDriverRoute(segmentedRoute))
    }

    fun emitUpdateWalkingRoute(points: List<Point>) {
        emitEvent(UpperStateViewEvent.UpdateWalkingRoute(points))
    }

    fun emitUpdateWalkingRoutePath(path: String?) {
        emitEvent(UpperStateViewEvent.UpdateWalkingRoutePath(path))
    }

    fun emitHandleMyWrappedButton() {
        emitEvent(UpperStateViewEvent.HandleMyWrappedButton)
    }

    @CallSuper
    open fun refreshOnExpand() {
        emitRefresh()
    }

    @CallSuper
    open fun emitInitialState() {
        emitFilters()
        emitActiveState()
        emitLoadingState()
        emitLayerMode()
        emitHandleMyWrappedButton()
        emitHideShareLocationButton()
        emitHideFloatingBanner()
    }

    fun emitRefresh() {
        emitEvent(UpperStateViewEvent.ZoomToFit)
    }

    /**
     * By default the camera moves with animation at ZoomLevel.DEFAULT.
     */
    fun centerInMapPoint(
        point: MapPoint,
        zoomLevel: ZoomLevel = ZoomLevel.DEFAULT,
        animated: Boolean = true,
    ) {
        emitEvent(UpperStateViewEvent.CenterMapAtPoint(point, zoomLevel, animated))
    }

    fun emitRouteCleared() {
        emitEvent(UpperStateViewEvent.ClearRoute)
    }

    /**
     * An enabled state runs onInitialize each time its screen starts observing it.
     */
    override fun onStartObserving() {
        super.onStartObserving()
        if (isStateEnabled()) onInitialize()
    }

    open fun isStateEnabled(): Boolean = true

    /**
     * What this subscribes to belongs in store, which is disposed when the last observer leaves.
     */
    @CallSuper
    open fun onInitialize() {
    }

    @CallSuper
    open fun onResume() {
    }

    /**
     * Puts back the state the view model was created with.
     */
    fun initializeState() {
        setState(firstState)
    }

    fun startStateObserving() {
        isStateObserving = true
    }

    fun stopStateObserving() {
        isStateObserving = false
    }

    fun observeJourney(state: QuaneVan, onChange: (previous: QuaneVan, current: QuaneVan) -> Unit) {
        journeyObservers[state.journeyId] = JourneyObserver(state, onChange)
    }

    /**
     * A state of an observed journey that differs from the last one it gave reaches its observer,
     * with the previous state first. The last state is kept while observation is paused.
     */
    override fun onQuaneVanChanged(state: QuaneVan) {
        val observer = journeyObservers[state.journeyId] ?: return
        val previous = observer.lastState
        observer.lastState = state
        if (isStateObserving && previous != state) observer.onChange(previous, state)
    }

    /**
     * Sends the initial map events again and, for an enabled state, runs onInitialize again.
     */
    fun reloadState() {
        emitInitialState()
        if (isStateEnabled()) onInitialize()
    }
}
