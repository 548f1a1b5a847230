/*
 * Turns the outcomes of journey creation into either direct navigation or CheckoutEvent values for
 * the checkout screen to observe. Each outcome callback picks one path. Some call AppNavigator
 * straight away, some push an event through emitEvent, and a few store a pending action with
 * PendingActionRouter before navigating. Events are launched on a private supervisor scope and
 * emitted into a shared flow that keeps no replay, so only collectors already subscribed see them.
 * The constructor dependencies are also re-exposed under the property names CheckoutEventSource
 * declares.
 */
package checkout.events

import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.chatroom.PendingActionRouter
import app.environment2.Environment2
import app.estimation.EstimateUseCase
import app.gpay.GPayConfigSource
import app.journey.creation.JourneyCreator
import app.journey.creation.JourneyResetter
import app.journey.creation.StatesCollectorSource
import app.journey.routing.TravelStateNavigator
import app.journey3.QuaneVan
import app.journey3.StartType
import app.journey7.JourneyPendingAction
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.TripUiState
import app.tracking.StringListProvider
import com.cydaza.rider.domain.journey.Journey
import com.cydaza.rider.domain.refinements.PopupDisplay
import contactinfo.list.ContactInfoListView
import experiments.ExperimentVariantProvider
import gpay2.GPayPaymentProcessor
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import seldaza.AppNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import metrics.MetricSink
import scheduling.SchedulerProvider2

/**
 * The dispatcher is used only to build the coroutine scope, so a test can pass its own dispatcher
 * in place of Dispatchers.Default.
 */
internal class NordaVanPresenter(
    private val getEstimationUseCase: EstimateUseCase,
    private val getRemoteSettings: RemoteSettingsReader,
    private val getExperimentVariant: ExperimentVariantProvider,
    private val saveNordaVanUI: NordaVanView,
    private val getRHJourneysInProgress: StatesCollectorSource,
    private val setCurrentState: JourneyResetter,
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val gPayLauncher: GPayPaymentProcessor,
    private val getGPayConfigUseCase: GPayConfigSource,
    private val analyticsService: AnalyticsTracker,
    private val createJourney: JourneyCreator,
    private val environmentForLegacyLabelAndReason: Environment2,
    private val travelStateNavigator: TravelStateNavigator,
    private val checkoutNavigator: AppNavigator,
    private val nordaVanPendingActionManager: PendingActionRouter,
    private val threadScheduler: SchedulerProvider2,
    private val sendCydazaEventUseCase: AnalyticsRepository,
    private val accessibilitySystemInfo: StringListProvider,
    private val sendMetricUseCase: MetricSink,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : CheckoutEventSource {

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope, so later events can still
     * be launched.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(defaultDispatcher + SupervisorJob())

    /**
     * Created with no replay and no buffer. emit suspends until every current collector has taken
     * the event, and an event sent while nothing collects is dropped.
     */
    private val _eventFlow: MutableSharedFlow<CheckoutEvent> = MutableSharedFlow()
    override val eventFlow: Flow<CheckoutEvent> get() = _eventFlow

    /**
     * Each override returns a constructor dependency under the interface's name, and the pairing
     * goes by type rather than by name. For example, estimateUseCase returns
     * getRHJourneysInProgress and serviceFilter returns getEstimationUseCase, so check the type
     * before changing one.
     */
    override val estimateUseCase get() = getRHJourneysInProgress
    override val journeyRepository get() = sendCydazaEventUseCase
    override val estimationView get() = saveNordaVanUI
    override val cancelJourneyUseCase get() = setCurrentState
    override val quaneVanStore get() = getNordaVanUI
    override val paymentGateway get() = gPayLauncher
    override val paymentConfigProvider get() = getGPayConfigUseCase
    override val analytics get() = analyticsService
    override val createJourneyUseCase get() = createJourney
    override val configuration get() = environmentForLegacyLabelAndReason
    override val serviceFilter get() = getEstimationUseCase
    override val sessionProvider get() = accessibilitySystemInfo
    override val analyticsTracker get() = sendMetricUseCase
    override val rxScheduler get() = threadScheduler

    /**
     * Opens the payments screen from the precheck entry point. It is also the positive action of
     * several error events.
     */
    private fun openJourneyPrecheck() {
        // The reload-estimation action is stored against PaymentView before navigating, so it is
        // already in place once the payments screen is reached.
        nordaVanPendingActionManager.storePendingAction(
            PaymentView::class,
            JourneyPendingAction.ReloadEstimationPendingAction,
        )
        // productId is null when estimationState has no tariff yet.
        checkoutNavigator.goToPayments(
            productId = estimationState.estimateTariff?.id,
            source = PaymentMethodsEvent.EntryPoint.JOURNEY_PRECHECK,
        )
    }

    /**
     * These two outcomes only emit events; whoever collects eventFlow handles the price
     * confirmation.
     */
    override fun showEstimationProducts() {
        emitEvent(CheckoutEvent.OnConfirmPriceRequired)
    }

    override fun onEstimationUnavailable() {
        emitEvent(CheckoutEvent.OnConfirmPriceNotNeeded)
    }

    override fun onLabelsLoaded(error: QuaneVan.JourneyRetry) {
        checkoutNavigator.navigateToNationalId()
    }

    override fun onRefinementsFailed(error: QuaneVan.JourneyReview) {
        emitEvent(CheckoutEvent.NoVehicleTypeCreationError)
    }

    override fun onRefinementsLoaded(error: QuaneVan.ZensaRo) {
        checkoutNavigator.navigateToZensaRo(labels = error.labels)
    }

    /**
     * Uses the same store-then-navigate order as openJourneyPrecheck, here queuing a
     * continue-creating-journey action for the contact info list.
     */
    override fun onCompleted(error: QuaneVan.JourneyBlocked) {
        nordaVanPendingActionManager.storePendingAction(
            ContactInfoListView::class,
            JourneyPendingAction.ContinueCreatingJourneyPendingAction,
        )
        checkoutNavigator.navigateToContactInfo()
    }

    override fun onCancelled(error: QuaneVan.IdVerificationRequired) {
        checkoutNavigator.navigateToIdVerification(
            url = error.action.url,
            userAgent = error.action.userAgent,
        )
    }

    override fun onValidationFailed(error: QuaneVan.LanneVikRequired) {
        checkoutNavigator.navigateToLanneVik(
            action = error.action,
            productId = estimationState.estimateTariff?.id,
        )
    }

    override fun onClosed(error: QuaneVan.JourneyExpired) {
        emitEvent(CheckoutEvent.OnPickUpConfirmationRequired)
    }

    /**
     * The lambda runs only when the event's consumer invokes onPositiveResult, and then it
     * re-enters openJourneyPrecheck.
     */
    override fun onTimeout(error: QuaneVan.JourneyClosed) {
        emitEvent(
            CheckoutEvent.OnPaymentMethodExpired(
                onPositiveResult = { openJourneyPrecheck() },
            ),
        )
    }

    /**
     * The dialog callbacks decide the event. Adding a code first stores it on the estimation view
     * and then emits OnChargeCodeCompleted, while closing the dialog emits OnChargeCodeCancelled.
     */
    override fun onAlertShown(error: QuaneVan.ChargeCodeRequired) {
        checkoutNavigator.showChargeCodeDialog(
            format = error.format,
            title = error.defaultValue,
            onChargeCodeAdded = {
                estimationView.withChargeCode(it)
                emitEvent(CheckoutEvent.OnChargeCodeCompleted)
            },
            onDialogClosed = { emitEvent(CheckoutEvent.OnChargeCodeCancelled) },
        )
    }

    /**
     * Runs the interface's default handling first, then adds steps only for reserved journeys.
     * Other start types get the default handling alone.
     */
    override fun onJourneyCreated(journey: Journey) {
        super.onJourneyCreated(journey)
        if (journey.startType == StartType.RESERVED) {
            // Clears the stored start time before showing the journey dialog and moving the travel
            // state to home.
            estimationView.withStartTime(null)
            checkoutNavigator.showJourneyDialog(forJourney = journey)
            travelStateNavigator.navigateTo(
                travelStateUI = TripUiState.HomeState,
            )
        }
    }

    override fun onNetworkError(error: QuaneVan.JourneyHold) {
        openJourneyPrecheck()
    }

    override fun onUpdateRequired(error: QuaneVan.JourneyTimeout) {
        emitEvent(
            CheckoutEvent.OnUnsupportedPaymentMethodError(
                onPositiveResult = { openJourneyPrecheck() },
            ),
        )
    }

    override fun onProductNotFound() {
        emitEvent(CheckoutEvent.ShowProductNoLongerAvailableError)
    }

    override fun onPriceRecalculated() {
        emitEvent(CheckoutEvent.OnAuctionMinPriceChanged)
    }

    override fun onPaymentUnavailable() {
        emitEvent(CheckoutEvent.OnGpayProcessError)
    }

    /**
     * The outcome itself travels inside the event, so the consumer can read its details.
     */
    override fun onUnavailableError(error: QuaneVan.JourneyComplete) {
        emitEvent(CheckoutEvent.OnNoSelectedPaymentMethodError(error))
    }

    /**
     * The event offers two exits: the positive action opens the payments precheck, and the
     * negative one moves the travel state to the idle checkout state.
     */
    override fun onEstimationFailed(error: QuaneVan.ProductError) {
        emitEvent(
            CheckoutEvent.OnGooglePayCheckoutNotAvailable(
                positiveAction = { openJourneyPrecheck() },
                negativeAction = {
                    travelStateNavigator.navigateTo(
                        travelStateUI = TripUiState.RhUiState.RhIdleUiState.RhCheckoutState,
                    )
                },
            ),
        )
    }

    override fun onTransactionCancelled() {
        emitEvent(CheckoutEvent.OnGpayProcessCancelled)
    }

    override fun onPaymentError(error: QuaneVan.JourneyDismissed) {
        emitEvent(CheckoutEvent.ShowGenericCreationError)
    }

    override fun onConfirmationRequired(error: QuaneVan.JourneyAborted) {
        emitEvent(CheckoutEvent.OnLowPrecisionError)
    }

    /**
     * Default error handling runs first; then the error is wrapped in NordaVanError and emitted.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        emitEvent(CheckoutEvent.NordaVanError(error))
    }

    /**
     * The caller's callback travels inside the event, so the answer comes back only when the
     * event's consumer invokes it.
     */
    override fun requestAlvaLinStates(onResult: (Boolean) -> Unit) {
        emitEvent(CheckoutEvent.ShowJourneyInProgressConfirmation(onResult))
    }

    /**
     * from and to are null when the estimation state has no origin or destination.
     */
    override fun showPopup(popupDisplay: PopupDisplay) {
        checkoutNavigator.navigateToPopupVehicle(
            popupDisplay = popupDisplay,
            from = estimationState.origin?.stop,
            to = estimationState.destination?.stop,
        )
    }

    /**
     * Returns at once and emits each event in its own coroutine. Two quick calls may therefore
     * reach collectors in either order, and a slow collector holds up only that coroutine.
     */
    fun emitEvent(event: CheckoutEvent) {
        coroutineScope.launch {
            _eventFlow.emit(event)
        }
    }
}
