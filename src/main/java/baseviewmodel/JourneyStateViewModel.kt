package baseviewmodel

import app.disposal.DisposeBag
import app.mvi.ViewEvent
import app.quanevan.QuaneVan
import app.ui.base.FallbackResult
import app.ui.base.RideType
import banner2.Banner
import driver.motion.DriverMarkerUpdate
import mapstate.BaseStateViewModel

/**
 * The view model of one journey state screen (hired, arrived...): a BaseStateViewModel whose map
 * and banner requests are named after what the journey screen does with them. State is read and
 * replaced whole (currentState/updateState); subscriptions go in disposeBag, which is disposed
 * when the screen stops observing.
 */
abstract class JourneyStateViewModel<State : ViewEvent, Event : Any>(initialState: State) :
    BaseStateViewModel<State, Event>(initialState) {

    /**
     * The kind of ride this screen shows; it sets the map's layer mode.
     */
    abstract fun vertical(): RideType

    override val layerMode: RideType
        get() = vertical()

    /**
     * The view is laid out: the map gets this state's initial events.
     */
    open fun onViewReady() {
        emitInitialState()
    }

    /**
     * The view is back in front: journey changes reach the observers again.
     */
    open fun onViewResumed() {
        onResume()
        startStateObserving()
    }

    fun currentState(): State = currentState

    fun updateState(state: State) = setState(state)

    fun disposeBag(): DisposeBag = store

    /**
     * Draws the journey's markers; onDrawn gets the journey and whether the drawing fell back.
     */
    fun renderJourney(state: QuaneVan, onDrawn: (QuaneVan, FallbackResult) -> Unit) =
        emitRenderMarkers(state, onDrawn)

    /**
     * Fits the map to the journey once it is drawn.
     */
    fun onJourneyRendered() = emitReadyState()

    /**
     * Draws the encoded walking path to the pickup; null clears it.
     */
    fun showWalkingRoute(path: String?) = emitUpdateWalkingRoutePath(path)

    fun showDriverPosition(update: DriverMarkerUpdate) = emitMoveDriverMarker(update)

    fun showDriverRoute(segmentedRoute: List<List<Pair<Double, Double>>>) = emitUpdateDriverRoute(segmentedRoute)

    fun showBanner(content: Banner) = emitShowBanner(content)

    fun hideBanner() = emitHideBanner()

    /**
     * The rider took the banner's primary action: the banner has done its job and is hidden.
     */
    open fun onPrimaryBannerAction() = hideBanner()

    /**
     * The rider closed the screen: journey changes stop reaching it until it is resumed.
     */
    open fun close() = stopStateObserving()

    /**
     * Shows the share-location button, selected while the location is shared.
     */
    fun setShareLocationActive(active: Boolean) = emitShowShareLocationButton(active)

    fun hideShareLocation() = emitHideShareLocationButton()

    fun showShareLocationTooltip(message: String) = emitShowShareLocationTooltip(message)
}
