/*
 * Connects a map-state view model to the map UI that the base fragment draws. In onViewCreated it
 * collects the view model's upperStateEventFlow and hands each event to handleUpperStateViewEvent,
 * which turns it into a single call on the fragment or its mapView. Lifecycle callbacks go the
 * other way: expansion, readiness, journey changes and the end of a slide each call one view model
 * method, and those methods answer by emitting further events on that same flow. Subclasses supply
 * the concrete view model.
 */
package mapstate

import android.os.Bundle
import android.view.View
import app.mvi.UiAction
import app.quanevan.QuaneVan
import app.mvi.ViewEvent
import app.mvi.collectWhenStarted
import app.ui.overlay.QuaneVanFragment

abstract class BaseStateFragment : QuaneVanFragment() {

    /**
     * The out projections let any BaseStateViewModel subclass fit here, because this fragment only
     * reads its event flow and calls its lifecycle hooks.
     */
    abstract val viewModel: BaseStateViewModel<out ViewEvent, out Any>

    /**
     * This receives every event from viewModel.upperStateEventFlow, as collected in onViewCreated. Each
     * branch calls one fragment action.
     */
    fun handleUpperStateViewEvent(event: UpperStateViewEvent) {
        when (event) {
            is UpperStateViewEvent.ResetMap -> applyConfiguration(
                event.applyingConfiguration
            )
            // When mapView is null, the overlay events are skipped rather than failing.
            UpperStateViewEvent.ShowMapOverlay -> mapView?.showMapOverlay()
            UpperStateViewEvent.HideMapOverlay -> mapView?.hideMapOverlay()
            UpperStateViewEvent.ShowUserLocation -> resetMap()
            UpperStateViewEvent.HideUserLocation -> clearMapOverlays()
            UpperStateViewEvent.ShowMapBlockingSoftDim -> setupBackButton()
            UpperStateViewEvent.HideMapBlockingSoftDim -> hideActivityView()
            is UpperStateViewEvent.EnableMainMenu -> setButtonEnabled(event.enabled)
            UpperStateViewEvent.InitCategoryBar -> hideTooltip()
            UpperStateViewEvent.HideCategoryBar -> disableActionButton()
            UpperStateViewEvent.ZoomToFit -> enableActionButton()
            UpperStateViewEvent.ShowFitMapButton -> hideSecondaryButton()
            is UpperStateViewEvent.ShowShareLocationButton -> setSelectedState(event.selected)
            is UpperStateViewEvent.ShowShareLocationTooltip -> showMessage(event.message)
            UpperStateViewEvent.HideFitMapButton -> showSecondaryButton()
            UpperStateViewEvent.HideShareLocationButton -> showDefaultButton()
            is UpperStateViewEvent.SetHelpButtonConfiguration -> configureHelpContact(
                event.helpContactConfiguration
            )
            UpperStateViewEvent.HandleMyWrappedButton -> showLoadingButton()
            is UpperStateViewEvent.ShowBanner -> showContent(event.content)
            UpperStateViewEvent.HideBanner -> collapseAndRefresh()
            is UpperStateViewEvent.UpdateDriverRoute -> drawSegmentedRoute(event.segmentedRoute)
            is UpperStateViewEvent.UpdateWalkingRoute -> drawWalkingRoute(event.points)
            is UpperStateViewEvent.UpdateWalkingRoutePath -> drawWalkingPath(event.path)
            UpperStateViewEvent.ClearRoute -> clearMapMarkers()
            is UpperStateViewEvent.RenderMarkers -> renderMarkersWithCallback(
                event.state,
                event.onCompletion
            )
            is UpperStateViewEvent.MoveDriverMarker -> updateDriverMarker(event.driverMarkerUpdate)
            is UpperStateViewEvent.CenterMapAtPoint -> moveMapCamera(
                event.point,
                event.zoomLevel,
                event.animated
            )
            UpperStateViewEvent.HideFloatingBanner -> showActionButton()
            is UpperStateViewEvent.ShowActionButton -> renderActionButton(event.actionButtonUI)
            UpperStateViewEvent.HideActionButton -> hideActionButton()
        }
    }

    /**
     * With the base view model, refreshOnExpand emits ZoomToFit.
     */
    override fun onExpanded() {
        super.onExpanded()
        viewModel.refreshOnExpand()
    }

    override fun onStateReady() {
        // emitReadyState emits ZoomToFit and then HideFitMapButton, each through its own launched
        // coroutine.
        viewModel.emitReadyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar()

        // Collection is tied to viewLifecycleOwner, so events are handled only while the view is
        // started. With the default flow, a MutableSharedFlow without replay, an event emitted
        // while nothing is subscribed is not delivered later.
        viewModel.upperStateEventFlow
            .collectWhenStarted(viewLifecycleOwner, ::handleUpperStateViewEvent)
    }

    override fun onQuaneVanChanged(state: QuaneVan) {
        super.onQuaneVanChanged(state)
        // The view model passes the state only to the observer registered for its journeyId, and
        // only when it differs from that observer's last state and observing is not paused.
        viewModel.onQuaneVanChanged(state)
    }

    override fun onSlideEnd() {
        super.onSlideEnd()
        // Re-emits the full initial set: ResetMap with filters, EnableMainMenu, InitCategoryBar or
        // HideCategoryBar depending on isProcessing, the help button configuration,
        // HandleMyWrappedButton, HideShareLocationButton and HideFloatingBanner.
        viewModel.emitInitialState()
    }
}
