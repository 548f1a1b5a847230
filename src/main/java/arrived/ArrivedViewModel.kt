/*
 * Lifecycle calls drive this view model. onViewCreated publishes the first state, starts the chat
 * for the recovered journey and begins collecting cancellation events. onResume and onPause start
 * and stop the state observation, and onDestroy stops the collection and clears the cancel
 * controller. Clicks reach onEvent or the pickup image overrides, which read the driver, pickup
 * stop and share URL from quaneVan and answer with JourneyEffect values. Cancellation events come
 * back through onCancelJourneyEvent, either as effects or as the isCancelInProgress flag on
 * state4.
 */
package arrived

import androidx.lifecycle.viewModelScope
import accessibility2.AccessibilityAnnouncer
import ads.banner.BannerAdController
import analytics2.AnalyticsTracker
import app.accessibility.GetAccessibilityOptions
import app.alvalin.MibeNixStateSource
import app.alvalin.UiStateName
import app.applink2.AppLinkRouter
import app.applink2.ViewStateRetriever
import app.analytics.journey.JourneyAnalyticsEvent
import app.chat.ChatEntrypoint
import app.chat.ChatPresenter
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.ShareLocationUseCase
import app.domain.geo.SyncLocationUseCase
import app.injection.Clock2
import app.journey.route.DriverRouteRepository
import app.journey.state4.ArrivedState
import app.journey.state4.JourneyEffect
import app.remotesettings2.RemoteSettingsReader
import app.route.WalkingRouteStream
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.util.TimerFactory
import banner2.BannerController
import journey2.JourneyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import scheduling.SchedulerProvider
import sos.SosActionProvider
import sylafen.CancelJourneyActions
import sylafen.CancelJourneyEvent

/**
 * View model of the arrived state (ArrivedFragment): the driver waits at the pickup. It shows the
 * journey recovered for the arrived screen, opens the driver's photo and profile, shares the
 * journey and runs the cancellation through CancelJourneyActions.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class ArrivedViewModel(
    stateWrapper: StateRecovery,
    private val navigator: PickupNavigator,
    private val appRouter: AppLinkRouter,
    private val actionLoader: ViewStateRetriever,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider,
    private val resourcesProvider: StringProvider,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptions,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val timeProvider: Clock2,
    private val timeMachine: TimerFactory,
    private val getWalkingRouteUpdatesUseCase: WalkingRouteStream,
    private val bannersManager: BannerController,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val cancelJourneyController: CancelJourneyActions,
    private val advertisementsController: BannerAdController,
    private val contactableDriverController: ChatPresenter,
    private val driverRouteUpdatesController: DriverRouteRepository,
    private val contactEmergencyController: SosActionProvider,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val getShareLocationWithDriverState: SyncLocationUseCase,
    private val shareLocationWithDriver: ShareLocationUseCase,
    private val updateShareLocationStatus: JourneyStatusRepository
) : PickupImageViewModel() {

    /**
     * Taken from stateWrapper under UiStateName.RhArrived when the view model is built; the click
     * handlers read the journey from it.
     */
    private var quaneVan = stateWrapper.getOrCreateState(UiStateName.RhArrived)
    /**
     * Passed to each openChat call as the arrived screen's source.
     */
    private val driverSource: JourneyAnalyticsEvent.QuaneVan = JourneyAnalyticsEvent.QuaneVan.Arrived
    /**
     * True only after onImageLoaded. Closing, dismissing or a failed load set it back to false,
     * and setPickupImageMarker can set either value.
     */
    private var pickupImageMarker = false
    private var cancelEventsJob: Job? = null

    override val state4: StateFlow<ArrivedState> get() = stateFlow
    override val effects: Flow<JourneyEffect> get() = eventFlow

    fun onViewCreated() {
        emitInitialState()
        contactableDriverController.initializeChat(quaneVan)
        // Cancels any earlier collection, so a second onViewCreated does not leave two collectors
        // handling every cancel event twice.
        cancelEventsJob?.cancel()
        // Runs in viewModelScope, so the collection also ends when the view model is cleared, not
        // only in onDestroy.
        cancelEventsJob = viewModelScope.launch {
            cancelJourneyController.events.collect { onCancelJourneyEvent(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which stops the same observation.
        startStateObserving()
    }

    fun onPause() {
        stopStateObserving()
    }

    fun onDestroy() {
        cancelEventsJob?.cancel()
        cancelJourneyController.clear()
    }

    fun onCancelClick() {
        cancelJourneyController.onCancelJourneyPressed(quaneVan, shouldShowDefault = true)
    }

    fun onSliderHeaderClick() {
        refreshOnExpand()
    }

    override fun onEvent(event: JourneyEvent) {
        // Read once per event, and every driver action below is dropped while the journey has no
        // driver. Contact clicks and panel clicks both open the chat with the DRIVER_INFO_PANEL
        // entry point, while the profile link uses VIEW_PROFILE_LINK.
        val driver = quaneVan.driver
        when (event) {
            is JourneyEvent.DriverPictureClicked ->
                if (driver != null) emitEvent(JourneyEffect.ShowDriverPhotoDialog(driver))
            is JourneyEvent.DriverProfileClicked ->
                if (driver != null) {
                    emitEvent(JourneyEffect.ShowPublicDriverProfile(driver, quaneVan.journeyId, quaneVan.stateName))
                }
            is JourneyEvent.ContactDriverClicked,
            is JourneyEvent.DriverPanelClicked ->
                if (driver != null) contactableDriverController.openChat(driver, driverSource, ChatEntrypoint.DRIVER_INFO_PANEL)
            is JourneyEvent.DriverProfileLinkClicked ->
                if (driver != null) contactableDriverController.openChat(driver, driverSource, ChatEntrypoint.VIEW_PROFILE_LINK)
            else -> Unit
        }
    }

    override fun setPickupImageMarker(isPickupImageMarker: Boolean) {
        pickupImageMarker = isPickupImageMarker
    }

    override fun onOpenClicked() {
        // Without a thumbnail nothing opens, even if the image marker is set.
        if (!quaneVan.hasPickUpThumbnail) return
        val pickup = quaneVan.getPickUpStop()
        // A missing thumbnail is passed as an empty string. The title falls back from the stop
        // name to its address, and then to an empty string.
        navigator.openPickupImage(pickup.thumbnail.orEmpty(), pickup.name ?: pickup.address.orEmpty())
    }

    override fun onShareClicked() {
        // Without a share URL the click does nothing.
        quaneVan.shareURL?.let { emitEvent(JourneyEffect.ShareJourney(it)) }
    }

    override fun onCloseClicked() {
        pickupImageMarker = false
    }

    override fun onDismiss() {
        pickupImageMarker = false
    }

    override fun onImageLoaded() {
        pickupImageMarker = true
    }

    override fun onImageLoadFailed() {
        pickupImageMarker = false
    }

    /**
     * Maps each controller event to an effect or a state change. The contact-driver action goes
     * through onEvent, so its missing-driver check applies here too.
     */
    private fun onCancelJourneyEvent(event: CancelJourneyEvent) {
        when (event) {
            is CancelJourneyEvent.ShowCancelConfirmationFullDialog ->
                emitEvent(JourneyEffect.ShowCancelConfirmation(event.configuration))
            is CancelJourneyEvent.SetCancelInProgress ->
                updateState { it.copy(isCancelInProgress = event.loading) }
            is CancelJourneyEvent.ShowCancelError -> emitEvent(JourneyEffect.ShowCancelError)
            is CancelJourneyEvent.OnContactDriverActionPressed -> onEvent(JourneyEvent.ContactDriverClicked)
        }
    }
}
