/*
 * Drives the confirm-pickup map screen: it seeds an initial pickup point, resolves each point
 * pushed into pointSubject to a Stop, and keeps the subtitle, markers, walking route and
 * confirm-button state in step with that stop. Points come from map gestures, picked suggestions
 * or restores, and subscribeToSuggestions turns them into the selected stop. Confirming saves the
 * origin and hands over to the checkout event source, whose events come back through
 * handleCreateJourneyEvent as loading changes, navigation or error dialogs. PSD2 authentication
 * errors restart authentication and then request creation again. restoreSavedState must run before
 * the lateinit reason and userInitialPoint are read.
 */
package confirmpickup

import admin.panel.AdminFlagStore
import admin2.AdminFlagType
import analytics2.AnalyticsTracker
import seldaza.AppNavigator
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import checkout.events.CheckoutEventSource
import checkout.events.CheckoutEvent as CreateJourneyViewEvent
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionState as PickSuggestionResult
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionView
import app.geo.toPoint
import app.disposal.DisposeBag
import app.disposal.DisposeBagRegistry
import app.disposal.ValueSubject
import disposal.addTo
import disposal.ignore
import app.ui.utils.distanceMeters
import app.ui.utils.isFarFrom
import app.util.isNotNull
import app.util.isNotNullOrBlank
import here2.HereException
import app.verification.JourneyVerificationHandler
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.QuaneVan
import journey.creation.NordaVanLocationIssue
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.loggerOf
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import teltenor.OnboardingAction
import app.journey7.JourneyPendingAction
import app.chatroom.PendingActionRouter
import io.reactivex.rxkotlin.subscribeBy as l
import app.deviceposition2.toList
import payments.psd2.Psd2ErrorMapper
import payments.psd2.Psd2Manager
import app.gardafen.AuthChallengeType as Psd2ErrorAction
import app.strings.StringProvider
import app.state2.StateReader
import app.mvi.SavedStateStore
import app.garranex.GarraNexHandler
import app.alerts.setupAuthenticationAnalyticsRetryEvent as trackAuthenticationErrorPrimaryAction
import app.alerts.setupAuthenticationAnalyticsRetryEventV2 as trackAuthenticationErrorSecondaryAction
import app.journey9.JourneyAuthenticationEvent
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import stops2.StopRepository
import app.journey.termination.TerminateLocallyUseCase
import app.journey.routing.TravelStateNavigator
import app.alvalin.TripUiState
import app.hire.VerificationNavigator
import app.websocket.monitoring.NordaVanViewModel
import app.route.WalkingRouteStream
import java.util.concurrent.TimeoutException

class ConfirmPickupPresenter(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator,
    private val checkoutNavigator: AppNavigator,
    private val getStop: StopRepository,
    private val nordaVanPendingActionManager: PendingActionRouter,
    private val terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
    private val enableAdminFlag: AdminFlagStore,
    private val getWalkingRouteUpdatesUseCase: WalkingRouteStream,
    private val createJourneyViewModel: CheckoutEventSource,
    private val resourcesProvider: StringProvider,
    private val savedStateStore: SavedStateStore,
    override val stateObservable: Psd2Manager,
    override val stateSource: GarraNexFStreamSource,
    override val componentRegistry: StateReader,
    override val analytics: AnalyticsTracker,
    override val rxScheduler: SchedulerProvider2,
    override val verificationApi: VerificationNavigator,
    override val verificationStore: GarraNexBStreamSource,
    ) : NordaVanViewModel<ConfirmPickupState, MapEvent>(ConfirmPickupState()), GarraNexHandler,
    JourneyVerificationHandler {

    /**
     * Set on every stop resolved by subscribeToSuggestions and on every stop found by identifier
     * in onSuggestedPicked; onConfirmPickupClicked reads it, so a stop must have been resolved
     * first.
     */
    private lateinit var selectedStop: Stop
    /**
     * Assigned only in restoreSavedState and defaults to LOW_ACCURACY when the estimate state has
     * no reason; most branches in this class compare against it.
     */
    private lateinit var reason: NordaVanLocationIssue
    /**
     * The first stop the suggestions subscription resolves; later stops are compared with its
     * point to decide whether the origin differs.
     */
    private lateinit var userInitialStop: Stop
    /**
     * Comes from the journey UI state or from the saved coordinate list; distances, far-from
     * checks and restore actions all measure against it.
     */
    private lateinit var userInitialPoint: Point
    /**
     * The registry hands out named bags, so route streams and SCA error subscriptions can be
     * disposed apart from each other.
     */
    private val disposeBags = DisposeBagRegistry()
    /**
     * Holds only the current walking-route stream; requestRouteFromPoint empties it before every
     * new request.
     */
    private val routeDisposeBag = disposeBags.bagFor("routeDisposeBag")
    override val disposables2 = DisposeBag()
    /**
     * Each read asks the registry for the "scaErrorsDisposeBag" bag; the PSD2 authentication
     * subscription is added here and disposeSubscriptions releases it.
     */
    override val subscriptions: DisposeBag
        get() = disposeBags.bagFor("scaErrorsDisposeBag")
    /**
     * Filled by updateState whenever the verification handler reports an action error.
     */
    override var verificationState: NordaVanException.ActionError? = null

    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    /**
     * Returned from createNavigationEvent as this screen's navigation state.
     */
    private val confirmPickupState: TripUiState = TripUiState.RhUiState.RhIdleUiState.RhConfirmPickupState
    /**
     * The map for this screen shows the user's location and is cleared when it is applied.
     */
    override val filters = MapConfiguration(
        showUserLocation = true,
        clearMap = true
    )
    /**
     * Seeded by restores, gestures and suggestions; hasValue in onPointSelected tells whether any
     * point has been pushed yet.
     */
    private val pointSubject = ValueSubject<Point>()
    /**
     * Every new point first clears the title and disables confirming, and the stop lookup puts
     * them back, so the button stays off while a lookup is pending.
     */
    private val pointStream = pointSubject.subject.doOnNext {
        updateState { state -> state.copy(text = null, enabled = false) }
    }

    /**
     * Order matters: the stops subscription is set up before pickSuggestion pushes a picked point,
     * so that point goes into a live lookup.
     */
    fun startPresenter() {
        subscribeToSuggestions()
        observeErrors()
        subscribeToVerificationState()
        pickSuggestion(::onSuggestedPicked)
        // A journey creation left pending elsewhere is resumed without the user check once the
        // keyboard is hidden.
        if (nordaVanPendingActionManager.getPendingAction() is JourneyPendingAction.ContinueCreatingJourneyPendingAction) {
            emitEvent(MapEvent.HideKeyboard(action = {
                createJourneyViewModel.proceedWithUserCheck(false)
            }))
        }
        // On success loading is shown before the creation request. terminateJourney clears the
        // local journey and the loading state.
        routeNordaVan(
            createJourney = {
                setLoading(true)
                createJourneyViewModel.requestCreateJourney(it)
            },
            terminateJourney = {
                clearRoute()
                setLoading(false)
            }
        )
    }

    /**
     * The returned flow has to be collected for any creation event to reach
     * handleCreateJourneyEvent.
     */
    fun observeCreateJourneyEvents(): Flow<CreateJourneyViewEvent> =
        createJourneyViewModel.eventFlow.onEach(::handleCreateJourneyEvent)

    /**
     * Maps each checkout event onto screen behaviour. Price confirmation navigates away, and a
     * price not needed submits again without the user check. Payment failures and cancellations
     * only drop the loading state, and a completed charge code drops loading then submits once the
     * keyboard is hidden. Any other event type falls through the when unhandled.
     */
    private fun handleCreateJourneyEvent(event: CreateJourneyViewEvent) {
        when {
            event is CreateJourneyViewEvent.OnConfirmPriceRequired ->
                travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhConfirmPriceState)
            event is CreateJourneyViewEvent.ShowGenericCreationError -> emitEvent(MapEvent.ShowGenericError)
            event is CreateJourneyViewEvent.NoVehicleTypeCreationError -> logMissingVehicleType()
            event is CreateJourneyViewEvent.OnConfirmPriceNotNeeded -> submitPickup(false)
            event is CreateJourneyViewEvent.OnChargeCodeCompleted -> {
                setLoading(false)
                emitEvent(MapEvent.HideKeyboard(action = {
                    submitPickup(false)
                }))
            }
            event is CreateJourneyViewEvent.OnGpayProcessError -> setLoading(false)
            event is CreateJourneyViewEvent.OnGpayProcessCancelled -> setLoading(false)
            event is CreateJourneyViewEvent.OnChargeCodeCancelled -> setLoading(false)
            event is CreateJourneyViewEvent.NordaVanError -> handleError(event.error)
            event is CreateJourneyViewEvent.ShowProductNoLongerAvailableError ->
                emitEvent(MapEvent.ShowProductNoLongerAvailableError)
            event is CreateJourneyViewEvent.OnAuctionMinPriceChanged ->
                emitEvent(MapEvent.ShowAuctionMinPriceChangedError)
        }
    }

    // region state handling

    private fun submitPickup(userCheck: Boolean) {
        // Loading is turned on before the request, and a later event (error, cancellation or
        // navigation) is what turns it off.
        setLoading(true)
        createJourneyViewModel.proceedWithUserCheck(userCheck)
    }

    fun subscribeToSuggestions() {
        // Each point from pointStream resolves to either a failure (fl) or a Stop (fr). A
        // HereException flags the point as out of bounds, any other failure shows the generic
        // error, and in both cases confirming is enabled again.
        getStop.observeStopsFromPoints(pointStream).applySchedulersObservable(rxScheduler).subscribe { result ->
            result.fold(
                fl = {
                    if (it is HereException) updateState { state -> state.copy(isOutOfBounds = true) }
                    else emitEvent(MapEvent.ShowGenericError)
                    updateState { state -> state.copy(enabled = true) }
                    loggerOf(this).error(it, "There was an error getting the geolocation")
                },
                fr = { currentStop ->
                    updateState { state -> state.copy(isOutOfBounds = false) }
                    if (!this::userInitialStop.isInitialized) {
                        // Only the first resolved stop becomes the initial stop, so restores can
                        // return to it later.
                        userInitialStop = currentStop
                        // Only logs when the first stop lies beyond 50.0 from the initial point as
                        // isFarFrom measures it; the stop is still accepted.
                        if (this::userInitialPoint.isInitialized &&
                            userInitialPoint.isFarFrom(currentStop.point, 50.0)
                        ) {
                            loggerOf(this).error(IllegalArgumentException("initial point ${userInitialPoint} to far ${currentStop.point}"), "The selected point is too far from the user initial point")
                        }
                        // With low accuracy the initial marker is not drawn, since the estimated
                        // point is not presented as a known origin.
                        if (reason != NordaVanLocationIssue.LOW_ACCURACY) {
                            emitEvent(MapEvent.ShowInitialMarker(currentStop.point))
                        }
                        showOriginSubtitle(reason, false)
                    } else {
                        // For example, with ESTIMATED_ORIGIN_CHANGED, moving to a stop whose point
                        // differs from the initial stop's point switches the subtitle to the
                        // warning text.
                        showOriginSubtitle(reason, userInitialStop.point != currentStop.point)
                    }
                    selectedStop = currentStop
                    emitEvent(MapEvent.ShowLocationMarker)
                    centerInMapPoint(MapPoint(currentStop.point), ZoomLevel.MEDIUM)
                    requestRouteFromPoint(selectedStop.point)
                    updateState { state -> state.copy(text = currentStop.title, enabled = true) }
                }
            )
        }.addTo(store)
    }

    /**
     * Stores the chosen stop and its distance from userInitialPoint on the event channel;
     * distanceMeters is measured from userInitialPoint to origin.point.
     */
    fun saveOrigin(origin: Stop) {
        // The pickup point is passed only when the estimated origin changed; for LOW_ACCURACY it
        // is null while the distance is still sent.
        val pickupPoint = if (reason == NordaVanLocationIssue.ESTIMATED_ORIGIN_CHANGED) {
            origin.point
        } else {
            null
        }
        with(saveNordaVanUI) {
            withPickupAndDistance(pickupPoint, userInitialPoint.distanceMeters(origin.point))
            withStop(origin)
        }
    }

    /**
     * Returns the screen to the starting position: it recenters the map, requests the route for
     * the initial stop or point, pushes the initial point into the lookup again and resets the
     * subtitle as not different.
     */
    fun restoreInitialState() {
        updateInitialPoint()
        restoreInitialPoint()
        restoreInitialStop()
        showOriginSubtitle(reason, false)
    }

    fun restoreInitialStop() {
        // Shows the initial stop's title at once, before pushing the initial point back into the
        // lookup stream.
        if (this::userInitialStop.isInitialized) updateState { state -> state.copy(text = userInitialStop.title) }
        if (this::userInitialPoint.isInitialized) {
            pointSubject.setAndEmit(userInitialPoint)
        }
    }

    fun restoreInitialPoint() {
        // Prefers the resolved initial stop's point and falls back to the raw initial point when
        // no stop has been resolved yet.
        if (this::userInitialStop.isInitialized) {
            requestRouteFromPoint(userInitialStop.point)
        } else {
            requestRouteFromPoint(userInitialPoint)
        }
    }

    private fun clearRoute() {
        // Errors are turned into completion and the result is ignored, so a failed local
        // termination reaches neither the UI nor the disposal bags.
        terminateCurrentJourneyLocallyUseCase.execute()
            .onErrorComplete()
            .applySchedulersCompletable(rxScheduler)
            .subscribe()
            .ignore()
    }

    /**
     * Leads to the same checkout state as navigateToCheckout and navigateBack.
     */
    fun navigateToCheckoutStart() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    fun pickSuggestion(onSuggestionPicked: (SuggestedLocation) -> Unit) {
        // takeState reads the result stored for PickSuggestionView; nothing happens when there is
        // none.
        val result = componentRegistry.takeState<PickSuggestionResult>(PickSuggestionView::class)
        if (result != null) {
            onSuggestionPicked(result.suggestedLocation)
        }
    }

    // endregion

    // region view communication

    fun navigateToCheckout() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    /**
     * The result depends only on the reason. ESTIMATED_ORIGIN_CHANGED picks the warning subtitle
     * when the origin differs and the plain suggested-origin subtitle otherwise, while
     * LOW_ACCURACY or null picks the GPS accuracy subtitle.
     */
    fun showOriginSubtitle(reason: NordaVanLocationIssue?, isOriginDifferent: Boolean) {
        val message = when {
            reason == NordaVanLocationIssue.ESTIMATED_ORIGIN_CHANGED -> {
                if (isOriginDifferent)
                    resourcesProvider.getString(R.string.confirm_pickup_suggested_origin_warning_subtitle)
                else
                    resourcesProvider.getString(R.string.confirm_pickup_suggested_origin_subtitle)
            }
            else -> {
                resourcesProvider.getString(R.string.confirm_pickup_gps_accuracy_subtitle)
            }
        }

        updateState {
            it.copy(subtitle = message)
        }
    }

    fun hideLocationMarker() {
        emitEvent(MapEvent.HideLocationMarker)
    }

    fun navigateBack() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    fun setLoading(loading: Boolean) {
        updateState {
            it.copy(loading = loading)
        }
    }

    // endregion

    // region user input

    fun onViewCreated() {
        // Restores the initial point and reason before anything reads them.
        restoreSavedState()
    }

    /**
     * A gesture pushes its point into the lookup stream. A call without a gesture never pushes its
     * own point: it only seeds userInitialPoint when nothing has been pushed yet, and logs when
     * the given point lies beyond 50.0 from it.
     */
    fun onPointSelected(point: Point, fromGesture: Boolean) {
        if (fromGesture) {
            emitEvent(MapEvent.AnimateToFallLocationMarker)
            emitEvent(MapEvent.HideFloatingBubble)
            pointSubject.setAndEmit(point)
        }
        if (!pointSubject.hasValue()) {
            if (point.isFarFrom(userInitialPoint, 50.0)) {
                loggerOf(this).error(IllegalArgumentException("initial point to far"), "The selected point is too far from the user initial point")
            }
            pointSubject.setAndEmit(userInitialPoint)
        }
    }

    fun onSuggestedPicked(suggestedLocation: SuggestedLocation) {
        // A suggestion with coordinates goes through pointSubject and the normal stop lookup; one
        // without coordinates is resolved by its location identifier instead.
        if (suggestedLocation.point.isNotNull()) {
            val point = suggestedLocation.point!!
            pointSubject.setAndEmit(point)
            centerInMapPoint(MapPoint(suggestedLocation.point!!), ZoomLevel.MEDIUM)
        } else {
            // This branch skips pointSubject and sets selectedStop directly, and it reads
            // userInitialStop.point, so the initial stop must already be resolved; a null
            // identifier is sent as an empty string.
            getStop.stopByLocationIdentifier(suggestedLocation.locationIdentifier.orEmpty())
                .applySchedulersObservable(rxScheduler)
                .l(
                    onError = {
                        loggerOf(this).error(it, "There was an error getting the geolocation")
                    },
                    onNext = { stop ->
                        selectedStop = stop
                        showOriginSubtitle(reason, userInitialStop.point != stop.point)
                        centerInMapPoint(MapPoint(stop.point), ZoomLevel.MEDIUM)
                        requestRouteFromPoint(stop.point)
                        updateState { it.copy(enabled = true, text = stop.title) }
                    }
                )
                .addTo(store)
        }
    }

    fun onSearchTextChanged(currentText: String?) {
        // Opens the suggestion search only for non-blank text; blank or null input does nothing.
        if (currentText.isNotNullOrBlank()) {
            analytics.track(ConfirmPickupAnalyticsEvent.PickupSearchTapEvent())
            checkoutNavigator.navigateToPickSuggestion(currentText.orEmpty())
        }
    }

    /**
     * Hides the retry option on the event channel, tracks a back-tap event with the current reason
     * and goes to checkout.
     */
    fun onConfirmClicked() {
        getEventChannel().hideRetry()
        analytics.track(ConfirmPickupAnalyticsEvent.PickupBackTapEvent(reason))
        navigateToCheckout()
    }

    /**
     * Needs both selectedStop and userInitialStop. The origin is saved before the forced
     * confirm-pickup flag and the saved point are cleared, and the submit then runs with the user
     * check.
     */
    fun onConfirmPickupClicked() {
        val stop = selectedStop.point
        val isOriginDifferent = userInitialStop.point != selectedStop.point
        analytics.track(ConfirmPickupAnalyticsEvent.PickupConfirmTapEvent(stop, reason, isOriginDifferent))
        saveOrigin(selectedStop)
        enableAdminFlag.setFlag(AdminFlagType.ForceNextConfirmPickup, false)
        savedStateStore.removeValue(KEY_CONFIRM_PICKUP_POINT)
        submitPickup(true)
    }

    fun retrySubmit() {
        // A retry skips the user check that the confirm button requests.
        submitPickup(false)
    }

    /**
     * Clears the title and disables confirming while the marker jumps, the same as a new point in
     * pointStream.
     */
    fun animateToJump() {
        emitEvent(MapEvent.AnimateToJumpLocationMarker)
        updateState { state -> state.copy(text = null, enabled = false) }
        onMapMoveStarted()
    }

    private fun onMapMoveStarted() {
        loggerOf(this).debug("onMapMoveStarted")
    }

    fun onBackPressed() {
        analytics.track(ConfirmPickupAnalyticsEvent.PickupLocateTapEvent(reason))
        restoreInitialState()
    }

    /**
     * Disposes the route stream and disposables2, but not the SCA error subscriptions, which
     * disposeSubscriptions releases separately.
     */
    fun resetState() {
        emitEvent(MapEvent.AnimateToFallLocationMarker)
        emitEvent(MapEvent.HideFloatingBubble)
        routeDisposeBag.dispose()
        disposables2.dispose()
    }

    fun disposeSubscriptions() {
        subscriptions.dispose()
    }

    fun onAuthenticationErrorPrimaryAction(nordaVan: NordaVan?, action: Psd2ErrorAction) {
        analytics.trackAuthenticationErrorPrimaryAction(nordaVan, action)
    }

    fun onAuthenticationErrorSecondaryAction(nordaVan: NordaVan?, action: Psd2ErrorAction) {
        analytics.trackAuthenticationErrorSecondaryAction(nordaVan, action)
    }

    // endregion

    // region data communication

    fun restoreSavedState() {
        // The origin point prefers the account's suggested origin, then the origin's resolved
        // point, and otherwise the JSON list of doubles saved under KEY_CONFIRM_PICKUP_POINT.
        with(getNordaVanUIState().value) {
            val originPoint: Point? = accountState?.suggestedOrigin
                ?: origin?.resolvedPoint
            if (originPoint != null) {
                userInitialPoint = originPoint
                // When toList yields null the saved entry is removed, so a stale point cannot be
                // restored later.
                originPoint.toList().let {
                    if (it == null) {
                        savedStateStore.values.remove(KEY_CONFIRM_PICKUP_POINT)
                    } else {
                        savedStateStore.values[KEY_CONFIRM_PICKUP_POINT] = Json.encodeToString(it)
                    }
                }
            } else {
                // A missing key leaves list null, and that outcome is tracked as a failed
                // recovery.
                val list: List<Double>? = savedStateStore.values[KEY_CONFIRM_PICKUP_POINT]
                    ?.let {
                        Json.decodeFromString<List<Double>?>(it)
                    }
                analytics.track(ConfirmPickupAnalyticsEvent.PickupRecoverPointEvent(list != null))
                if (list == null) {
                    // Without any point the screen goes home and returns before reason is
                    // assigned.
                    travelStateNavigator.navigateTo(TripUiState.HomeState)
                    return
                } else {
                    userInitialPoint = list.toPoint()
                }
            }
            // LOW_ACCURACY is the default, while the subtitle is given the raw, possibly null,
            // reason, which maps to the same GPS accuracy text.
            reason = estimateState?.reason ?: NordaVanLocationIssue.LOW_ACCURACY
            analytics.track(ConfirmPickupAnalyticsEvent.PickupViewWithPointEvent(userInitialPoint, reason))
            showOriginSubtitle(estimateState?.reason, false)
        }
    }

    override fun getNordaVanUIState(): NordaVanUIValueProvider = getNordaVanUI

    override fun getEventChannel(): NordaVanView = saveNordaVanUI

    override fun onInitialize() {
        super.onInitialize()
        // Centers the map on the initial stop or point once the base class has initialized.
        updateInitialPoint()
    }

    override fun observeNordaVan(nordaVan: NordaVan) {
        super.observeNordaVan(nordaVan)
    }

    override fun onResume() {
        super.onResume()
        // The floating bubble is shown again on each resume only in the low-accuracy case; the
        // out-of-bounds flag is always reset.
        if (reason == NordaVanLocationIssue.LOW_ACCURACY) {
            emitEvent(MapEvent.ShowFloatingBubble)
        }
        updateState { it.copy(isOutOfBounds = false) }
    }

    /**
     * Requires userInitialPoint when no initial stop has been resolved yet.
     */
    fun updateInitialPoint() {
        if (this::userInitialStop.isInitialized) {
            centerInMapPoint(MapPoint(userInitialStop.point), ZoomLevel.MEDIUM)
        } else {
            centerInMapPoint(MapPoint(userInitialPoint), ZoomLevel.MEDIUM)
        }
    }

    /**
     * After the base handling, authentication is started for CREATE_JOURNEY. A new authentication
     * state requests creation again with that state on the journey. A failure shows the SCA
     * dialog, terminates the local journey and stops loading.
     */
    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        super.handleError(error)
        with(error) {
            analytics.track(JourneyAuthenticationEvent.AuthenticationViewEvent(nordaVan.journeyId, psd2AuthenticationState))
            stateObservable.start(error.psd2AuthenticationState, OnboardingAction.CREATE_JOURNEY).l(
                onError = {
                    handleNordaVanError(nordaVan, it, Psd2ErrorMapper.actionOf(it))
                    clearRoute()
                    setLoading(false)
                },
                onNext = {
                    createJourneyViewModel.requestCreateJourney(nordaVan.withPsd2State(it))
                }
            ).addTo(subscriptions)
        }
    }

    private fun handleNordaVanError(nordaVan: NordaVan?, error: Throwable, action: Psd2ErrorAction) {
        // A timeout gets its own dialog and event, and every error is also tracked as an error
        // view.
        if (error is TimeoutException) {
            emitEvent(MapEvent.ShowSCATimeoutDialog(nordaVan, action), true)
            analytics.track(JourneyAuthenticationEvent.AuthenticationTimeoutEvent(nordaVan?.journeyId, action))
        } else {
            emitEvent(MapEvent.ShowSCAErrorDialog(nordaVan, action), true)
        }
        analytics.track(JourneyAuthenticationEvent.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    override fun createNavigationEvent(): TripUiState = confirmPickupState

    override fun onNordaVanUIHidden(nordaVanUI: NordaVanUI) {
        // no-op
    }

    /**
     * Recoverable errors keep the loading state because the creation flow carries on; any other
     * error stops loading.
     */
    private fun handleError(error: Throwable) {
        if (!error.isRecoverable()) {
            setLoading(false)
        }
    }

    // Errors after which the creation flow goes on, so the loading state is kept
    fun Throwable.isRecoverable(): Boolean =
        this is QuaneVan.LanneVikRequired ||
            this is QuaneVan.IdVerificationRequired ||
            this is NordaVanException.AuthenticationError.Psd2AuthenticationError ||
            this is QuaneVan.PopupRequired ||
            this is QuaneVan.GooglePayCheckoutNeeded

    // endregion

    // region walking route maps

    fun requestRouteFromPoint(selectedPoint: Point) {
        // Any previous route stream is released first, so at most one walking route stream is live
        // at a time.
        routeDisposeBag.dispose()
        // Only an estimated-origin change gets a walking route; every other reason clears the
        // drawn path with null.
        val adapted = reason == NordaVanLocationIssue.ESTIMATED_ORIGIN_CHANGED
        if (adapted) {
            // The walking route stream is RxJava 3; it is read as an RxJava 2 stream through its
            // Reactive Streams publisher.
            io.reactivex.Observable.fromPublisher(
                getWalkingRouteUpdatesUseCase.walkingRouteStream(selectedPoint)
                    .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            )
                .applySchedulersObservable(rxScheduler)
                .l(
                    onError = { emitUpdateWalkingRoutePath(null) },
                    onNext = { route ->
                        route.getRightOrNull()?.let { emitUpdateWalkingRoutePath(it.path) }
                    }
                )
                .addTo(routeDisposeBag)
            // Returns here so the clear below runs only when no route stream was started.
            return
        }
        emitUpdateWalkingRoutePath(null)
    }

    // endregion

    // region logging

    fun logMissingVehicleType() {
        // Logs the whole current journey UI value to help trace the missing vehicle type, then
        // shows the generic error.
        loggerOf(this).error(
            LogTracking.CreateJourneyWithoutVehicleType(),
            "[ConfirmPickupPresenter] The vehicle type was not set when creating a journey on ConfirmPickup. " +
                "NordaVanUI -> ${getNordaVanUIState().value}"
        )
        emitEvent(MapEvent.ShowGenericError)
    }

    // endregion

    // region companion

    companion object {
        /**
         * Key under which the initial point is stored as a JSON list of doubles, so
         * restoreSavedState can recover it when the journey UI state has no origin.
         */
        private const val KEY_CONFIRM_PICKUP_POINT = "confirm_pick_up_point"
    }

    // endregion
}
