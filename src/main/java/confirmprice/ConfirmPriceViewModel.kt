/*
 * Drives the confirm-price screen while a journey is being created, keeping a loading flag in the
 * view state and a private in-flight flag, `creatingJourney`, that decides whether an expired
 * price may be shown. User actions and pending actions call `requestNordaVan`, which asks
 * `createJourneyViewModel` to proceed, and that model's events come back through
 * `createJourneyEventFlow` into `handleCreateJourneyEvent`. `startNordaVan` must run first: it
 * resumes a stored pending action, calls `observeErrors` and `subscribeToVerificationState`, then
 * `routeNordaVan` with callbacks that start or terminate creation. A `Psd2AuthenticationError`
 * reaching `handleError` starts a challenge, then either requests creation again with the new
 * state or shows a dialog and terminates the journey locally. `disposeAll` releases the
 * subscriptions this class holds.
 */
package confirmprice

import app.gardafen.AuthChallengeType
import seldaza.AppNavigator as CheckoutNavigator
import com.cydaza.rider.R
import app.confirmprice.ConfirmPriceEvent.BackTap
import app.confirmprice.ConfirmPriceEvent.OrderTap
import app.confirmprice.ConfirmPriceEvent.View
import app.confirmprice.ConfirmPriceState as ConfirmPriceViewState
import app.confirmprice.ConfirmPriceEffect
import app.confirmprice.ConfirmPriceEffect.ShowGenericError
import app.confirmprice.ConfirmPriceEffect.ShowSCAErrorDialog
import app.confirmprice.ConfirmPriceEffect.ShowSCATimeoutDialog
import checkout.events.CheckoutEvent as CreateJourneyViewEvent
import checkout.events.CheckoutEvent.NordaVanError as JourneyCreationError
import checkout.events.CheckoutEvent.NoVehicleTypeCreationError
import checkout.events.CheckoutEvent.OnChargeCodeCancelled
import checkout.events.CheckoutEvent.OnChargeCodeCompleted
import checkout.events.CheckoutEvent.OnConfirmPriceNotNeeded
import checkout.events.CheckoutEvent.OnConfirmPriceRequired
import checkout.events.CheckoutEvent.OnGpayProcessCancelled
import checkout.events.CheckoutEvent.OnGpayProcessError
import checkout.events.CheckoutEvent.OnNoSelectedPaymentMethodError
import checkout.events.CheckoutEvent.ShowGenericCreationError
import checkout.events.CheckoutEventSource as CreateJourneyViewModel
import app.disposal.DisposeBag
import app.disposal.DisposeBagRegistry
import disposal.ignore
import app.hire.VerificationNavigator as IdVerificationNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeoutException
import app.journey3.NordaVan
import app.journey3.QuaneVan.GooglePayCheckoutNeeded
import app.journey3.QuaneVan.IdVerificationRequired
import app.journey3.QuaneVan.JourneyCancelled
import app.journey3.NordaVanException.AuthenticationError.Psd2AuthenticationError
import app.journey3.NordaVanException.ActionError as Psd2AuthenticationState
import journey.creation.NordaVanView as NordaVanEventProcessor
import journey.creation.NordaVanExpiryReason
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider as NordaVanUIStoreLoader
import app.garranex.GarraNexHandler
import app.journey7.JourneyPendingAction.ContinueCreatingJourneyPendingAction
import app.journey7.JourneyPendingAction.ReloadEstimationPendingAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.map.overlay.MapConfiguration
import app.journey.routing.TravelStateNavigator
import teltenor.OnboardingAction
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.chatroom.PendingActionRouter
import payments.psd2.Psd2Manager
import payments.psd2.actionOf
import app.strings.StringProvider
import app.alerts.setupAuthenticationAnalyticsRetryEvent
import app.alerts.setupAuthenticationAnalyticsRetryEventV2
import resultstate.ResultStateLoader
import app.journey9.JourneyAuthenticationEvent.AuthenticationErrorViewEvent
import app.journey9.JourneyAuthenticationEvent.AuthenticationTimeoutEvent
import app.journey9.JourneyAuthenticationEvent.AuthenticationViewEvent
import scheduling.SchedulerProvider2 as SchedulerProvider
import scheduling.applySchedulers
import app.journey.termination.TerminateLocallyUseCase
import tracking.AnalyticsService
import app.alvalin.TripUiState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState.RhCheckoutState
import app.journey.creation.GarraNexBStreamSource as CreateJourneyErrorViewModel
import app.journey.creation.GarraNexFStreamSource as SubscribeToJourneyCreationErrorsUseCase
import app.verification.JourneyVerificationHandler
import app.websocket.monitoring.NordaVanViewModel

/**
 * Several constructor parameters are stored under the override names that `GarraNexHandler` and
 * `JourneyVerificationHandler` read, such as `stateSource`, `verificationApi`, `verificationStore`
 * and `stateObservable`. The view state starts as a default `ConfirmPriceViewState()`.
 */
internal class ConfirmPriceViewModel(
    getNordaVanUI: NordaVanUIStoreLoader,
    saveNordaVanUI: NordaVanEventProcessor,
    private val travelStateNavigator: TravelStateNavigator,
    private val nordaVanPendingActionManager: PendingActionRouter,
    private val createJourneyViewModel: CreateJourneyViewModel,
    private val checkoutNavigator: CheckoutNavigator,
    private val resourcesProvider: StringProvider,
    private val terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
    psd2Manager: Psd2Manager,
    subscribeToSCAErrorsUseCase: SubscribeToJourneyCreationErrorsUseCase,
    private val resultStateLoader: ResultStateLoader,
    private val analyticsService: AnalyticsService,
    private val threadScheduler: SchedulerProvider,
    idVerificationErrorNavigator: IdVerificationNavigator,
    subscribeToIdVerificationErrorsUseCase: CreateJourneyErrorViewModel
) : NordaVanViewModel<ConfirmPriceViewState, ConfirmPriceEffect>(
    ConfirmPriceViewState()
), GarraNexHandler, JourneyVerificationHandler {

    /**
     * `value` on this loader is read as the current UI snapshot by price confirmation, the
     * expired-price view and analytics.
     */
    private val nordaVanUIState: NordaVanUIStoreLoader = getNordaVanUI

    override fun getNordaVanUIState(): NordaVanUIStoreLoader = nordaVanUIState

    /**
     * Used here only to hide the retry option when the user cancels.
     */
    private val eventChannel: NordaVanEventProcessor = saveNordaVanUI

    override fun getEventChannel(): NordaVanEventProcessor = eventChannel

    /**
     * True from the moment creation is requested until an outcome clears it: a Google Pay error or
     * cancel, a charge code cancel, an unhandled creation error, a failed authentication challenge
     * or a termination. While true, `onNordaVanUIHidden` does not show the expired price.
     */
    private var creatingJourney = false

    /**
     * Written only through `updateState`, which replaces it wholesale.
     */
    override var verificationState: Psd2AuthenticationState? = null

    override fun updateState(state: Psd2AuthenticationState) {
        verificationState = state
    }

    /**
     * Holds named dispose bags, and `subscriptions` looks one up by name on each read.
     */
    private val disposeBags: DisposeBagRegistry = DisposeBagRegistry()

    /**
     * Each read builds a new flow from `createJourneyViewModel.eventFlow`. Events reach
     * `handleCreateJourneyEvent` only while a collector is active on the returned flow.
     */
    val createJourneyEventFlow: Flow<CreateJourneyViewEvent>
        get() = createJourneyViewModel.eventFlow.onEach(::handleCreateJourneyEvent)

    /**
     * Fixed value returned by `createNavigationEvent()`.
     */
    private val createNavigationEvent: TripUiState = RhIdleUiState.RhConfirmPriceState

    override val verificationApi: IdVerificationNavigator = idVerificationErrorNavigator

    override val verificationStore: CreateJourneyErrorViewModel = subscribeToIdVerificationErrorsUseCase

    override val stateSource: SubscribeToJourneyCreationErrorsUseCase = subscribeToSCAErrorsUseCase

    override val subscriptions: DisposeBag
        get() = disposeBags.bagFor("scaErrorsDisposeBag")

    /**
     * Stores a reload-estimation pending action keyed to `PaymentView` before leaving the screen,
     * then moves to checkout and opens payments. It is reached when checkout reports no selected
     * payment method.
     */
    fun navigateToPrecheck() {
        nordaVanPendingActionManager.storePendingAction(
            PaymentView::class,
            ReloadEstimationPendingAction
        )
        // `RhCheckoutState` is the same destination used by back and cancel.
        travelStateNavigator.navigateTo(RhCheckoutState)
        // `productId` is null when no tariff has been estimated yet.
        checkoutNavigator.goToPayments(
            productId = nordaVanUIState.value.estimateTariff?.id,
            source = PaymentMethodsEvent.EntryPoint.JOURNEY_PRECHECK
        )
        // Clears the loading flag that `requestNordaVan` set, because the user is now on the
        // payments screen. `creatingJourney` is left unchanged.
        setLoadingState(isLoading = false)
    }

    fun retryCreation() {
        // A retry skips the price confirmation step. Only `confirmNordaVan` passes true.
        requestNordaVan(false)
    }

    /**
     * Unlike the failure paths, this does not reset `creatingJourney` or the loading flag. It only
     * hides retry, tracks the back tap and navigates.
     */
    fun cancelNordaVan() {
        eventChannel.hideRetry()
        analytics.track(BackTap)
        travelStateNavigator.navigateTo(RhCheckoutState)
    }

    /**
     * Disposed by `disposeAll` together with `subscriptions` and the challenge subscription.
     */
    override val disposables2 = DisposeBag()

    /**
     * Holds the subscription from the latest `handleError` call, so `disposeAll` can stop a
     * running challenge.
     */
    private var scaChallengeDisposable: Disposable? = null

    override val stateObservable: Psd2Manager = psd2Manager

    /**
     * The snapshot is read once, so the tracked reason and UI describe the same state that was
     * shown when the order was tapped.
     */
    fun confirmNordaVan() {
        val nordaVanUI = nordaVanUIState.value
        analytics.track(
            OrderTap(
                reason = nordaVanUI.selectionState,
                nordaVanUI = nordaVanUI
            )
        )
        requestNordaVan(true)
    }

    fun trackJourneyDetails() {
        analytics.track(
            View(
                nordaVanUIState.value.selectionState
            )
        )
    }

    /**
     * Disposes the named SCA bag, then `disposables2`, then the challenge subscription if one was
     * started.
     */
    fun disposeAll() {
        subscriptions.dispose()
        disposables2.dispose()
        scaChallengeDisposable?.dispose()
    }

    fun navigateBack() {
        travelStateNavigator.navigateTo(RhCheckoutState)
    }

    fun startNordaVan() {
        // Runs first, so a stored continue-creating action restarts creation before the error and
        // verification subscriptions are set up.
        resumePendingAction()
        observeErrors()
        subscribeToVerificationState()
        // On success, loading and the in-flight flag are set first, then creation is requested with
        // the routed result. On failure, the flag and loading are cleared and the local journey is
        // terminated.
        routeNordaVan(
            createJourney = { creation ->
                setLoadingState(true)
                creatingJourney = true
                createJourneyViewModel.requestCreateJourney(creation)
            },
            terminateJourney = {
                creatingJourney = false
                terminateCurrentJourneyLocally()
                setLoadingState(false)
            }
        )
    }

    /**
     * `creation` may be null. It is passed unchanged to the analytics retry-event setup.
     */
    fun logJourneyCreated(
        creation: NordaVan?,
        action: AuthChallengeType
    ) {
        analytics.setupAuthenticationAnalyticsRetryEvent(creation, action)
    }

    /**
     * Same inputs as `logJourneyCreated`, but forwarded to the V2 setup function.
     */
    fun logJourneyCancelled(
        creation: NordaVan?,
        action: AuthChallengeType
    ) {
        analytics.setupAuthenticationAnalyticsRetryEventV2(
            creation,
            action
        )
    }

    /**
     * Chooses the title from `selectionState`. For example, `LOCATION_CHANGED` gives
     * `confirm_price_location_title`, and any value not listed falls back to
     * `confirm_price_expired_title`.
     */
    fun getExpiredPriceTitle(nordaVanUI: NordaVanUI): String =
        when (nordaVanUI.selectionState) {
            NordaVanExpiryReason.EXPIRED_AND_SURGE -> resourcesProvider.getString(R.string.confirm_price_expired_surge_title)
            NordaVanExpiryReason.EXPIRED_NOISY_OPTIMUS -> resourcesProvider.getString(R.string.confirm_price_expired_noisy_optimus_title)
            NordaVanExpiryReason.LOCATION_CHANGED -> resourcesProvider.getString(R.string.confirm_price_location_title)
            else -> resourcesProvider.getString(R.string.confirm_price_expired_title)
        }

    fun showExpiredPrice(nordaVanUI: NordaVanUI) {
        val expiredPriceTitle = getExpiredPriceTitle(nordaVanUI)
        // A missing account state or price gives an empty string instead of null.
        val formattedPrice = nordaVanUI.accountState?.estimationFormattedPrice.orEmpty()
        // Sets the title, price and `showPrice` together and turns loading off, so the expired
        // price replaces any spinner.
        updateState {
            it.copy(
                title = expiredPriceTitle,
                loading = false,
                formattedPrice = formattedPrice,
                showPrice = true
            )
        }
        // Emitted after the state update, with the same snapshot, so the map markers match the
        // displayed price.
        emitEvent(ConfirmPriceEffect.RenderMarkers(nordaVanUI))
    }

    /**
     * Only a continue-creating action triggers anything, and it retries without price
     * confirmation. Any other action, or none, is ignored, and the action is not cleared here.
     */
    private fun resumePendingAction() {
        when (nordaVanPendingActionManager.getPendingAction()) {
            is ContinueCreatingJourneyPendingAction -> requestNordaVan(false)
            else -> Unit
        }
    }

    /**
     * A `TimeoutException` shows the timeout dialog and tracks a timeout event, and any other
     * error shows the SCA error dialog. Both branches then track `AuthenticationErrorViewEvent`,
     * so a timeout records two events.
     */
    private fun handleCreationError(
        nordaVan: NordaVan?,
        error: Throwable,
        action: AuthChallengeType
    ) {
        if (error is TimeoutException) {
            emitEvent(ShowSCATimeoutDialog(nordaVan, action), true)
            analytics.track(
                AuthenticationTimeoutEvent(
                    journeyId = nordaVan?.journeyId,
                    step = action
                )
            )
        } else {
            emitEvent(ShowSCAErrorDialog(nordaVan, action), true)
        }
        analytics.track(
            AuthenticationErrorViewEvent(
                journeyId = nordaVan?.journeyId,
                step = action
            )
        )
    }

    /**
     * Maps checkout events to screen reactions. For example, `OnConfirmPriceRequired` goes to
     * `onNordaVanUIHidden`, which shows the expired price only when `creatingJourney` is false,
     * and `OnChargeCodeCompleted` requests creation again without confirmation.
     */
    private fun handleCreateJourneyEvent(event: CreateJourneyViewEvent) {
        when (event) {
            is ShowGenericCreationError,
            is NoVehicleTypeCreationError -> emitEvent(ShowGenericError)
            is OnConfirmPriceNotNeeded -> requestNordaVan(false)
            is OnConfirmPriceRequired -> onNordaVanUIHidden(nordaVanUIState.value)
            is OnNoSelectedPaymentMethodError -> navigateToPrecheck()
            is OnChargeCodeCompleted -> requestNordaVan(false)
            is OnGpayProcessError -> {
                // A Google Pay failure ends this attempt, so both the in-flight flag and the
                // loading flag are cleared.
                creatingJourney = false
                setLoadingState(false)
            }
            is OnGpayProcessCancelled -> {
                // Same reset as the Google Pay error, because cancelling also ends the attempt.
                creatingJourney = false
                setLoadingState(false)
            }
            is JourneyCreationError -> handleUnexpectedError(event.error)
            is OnChargeCodeCancelled -> {
                // A cancelled charge code ends the attempt in the same way as the Google Pay
                // outcomes.
                creatingJourney = false
                setLoadingState(false)
            }
            else -> Unit
        }
    }

    /**
     * These four error types are treated as handled, so `handleUnexpectedError` leaves the
     * in-flight state alone for them.
     */
    private fun Throwable.isHandledError() =
        this is JourneyCancelled ||
            this is Psd2AuthenticationError ||
            this is GooglePayCheckoutNeeded ||
            this is IdVerificationRequired

    /**
     * For example, a `JourneyCancelled` keeps loading on, while an `IllegalStateException` clears
     * both flags.
     */
    private fun handleUnexpectedError(error: Throwable) {
        if (!error.isHandledError()) {
            creatingJourney = false
            setLoadingState(false)
        }
    }

    /**
     * Loading and the in-flight flag are set before calling `proceedWithUserCheck`, so events
     * handled during or after that call already see creation in progress.
     */
    private fun requestNordaVan(requiresConfirmPrice: Boolean) {
        setLoadingState(true)
        creatingJourney = true
        createJourneyViewModel.proceedWithUserCheck(requiresConfirmPrice)
    }

    private fun setLoadingState(isLoading: Boolean) {
        // Copies only `loading`, so title, price and `showPrice` keep their current values.
        updateState { it.copy(loading = isLoading) }
    }

    override val rxScheduler: SchedulerProvider
        get() = threadScheduler

    override val componentRegistry: ResultStateLoader
        get() = resultStateLoader

    /**
     * Map overlay settings for this screen, with the user's location hidden.
     */
    override val filters: MapConfiguration = MapConfiguration(showUserLocation = false)

    override val analytics: AnalyticsService
        get() = analyticsService

    override fun createNavigationEvent(): TripUiState =
        createNavigationEvent

    /**
     * Failures are swallowed by `onErrorComplete`, and the subscription is handed to `ignore()`
     * instead of being added to any dispose bag.
     */
    private fun terminateCurrentJourneyLocally() =
        terminateCurrentJourneyLocallyUseCase.execute()
            .onErrorComplete()
            .applySchedulers(rxScheduler)
            .subscribe()
            .ignore()

    /**
     * Returns `Unit` without any change while `creatingJourney` is true.
     */
    override fun onNordaVanUIHidden(nordaVanUI: NordaVanUI) =
        if (!creatingJourney) showExpiredPrice(nordaVanUI) else Unit

    /**
     * The shared `GarraNexHandler` handling runs first. Then the authentication view is tracked
     * with the journey id and challenge state, and the challenge is started.
     */
    override fun handleError(error: Psd2AuthenticationError) {
        super<GarraNexHandler>.handleError(error)
        analytics.track(
            AuthenticationViewEvent(
                error.nordaVan.journeyId,
                error.psd2AuthenticationState
            )
        )
        // Each `onNext` value is applied with `withPsd2State` and sent as a new creation request.
        // On `onError`, the flag is cleared, a dialog is shown according to `handleCreationError`,
        // the journey is terminated locally and loading is turned off.
        scaChallengeDisposable = stateObservable.start(
            state = error.psd2AuthenticationState,
            actionSource = OnboardingAction.CREATE_JOURNEY
        ).subscribeBy(
            onError = {
                // Unhappy path
                creatingJourney = false
                handleCreationError(
                    nordaVan = error.nordaVan,
                    error = it,
                    action = it.actionOf()
                )
                terminateCurrentJourneyLocally()
                setLoadingState(false)
            },
            onNext = {
                // Happy path
                createJourneyViewModel.requestCreateJourney(error.nordaVan.withPsd2State(it))
            }
        )
    }

    companion object
}
