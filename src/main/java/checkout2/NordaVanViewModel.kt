/*
 * Drives the journey checkout screen. On creation it loads the work profile, payment method,
 * refinements and an estimation, then lists the products with one selected. The primary action
 * asks createJourneyViewModel to create the journey, and its events lead to navigation, errors or
 * the end of loading. Each kind of background work lives in a named dispose bag, so a restart
 * clears the previous run. isCreatingJourney, mirrored as primaryActionLoading, blocks a second
 * order and back navigation during creation. PSD2 and verification errors come in through the
 * overridden handler properties.
 */
package checkout2

import android.net.Uri
import alert.hint.HintType
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import account.ToolTipSchedulerContract
import app.advertising.AdvertisementLoader
import app.analytics.journey.LastTrackedBannerTracker
import app.analytics.payment.PaymentMethodsEvent
import app.alvalin.TripUiState
import app.applink2.AppLinkRouter
import app.banner.domain.BannerRepository
import app.chatroom.PendingActionRouter
import app.credit.usecase.OnboardingVisibility
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditStatusFetcher
import app.disposal.DisposeBag
import app.disposal.DisposeBagRegistry
import app.disposal.addTo
import app.estimation.CountdownUseCase
import app.estimation.EstimateUseCase
import app.gardafen.AuthChallengeType
import app.garranex.GarraNexHandler
import app.hire.VerificationNavigator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.StatesCollectorSource
import app.journey.routing.TravelStateNavigator
import app.journey.termination.TerminateLocallyUseCase
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey7.JourneyPendingAction
import app.journey9.JourneyAuthenticationEvent
import app.loyalty4.SubmitLoyaltyParams
import app.navigation.TagStack
import app.notification2.NotificationSettingsGateway
import app.pricedrop.GroupRepository
import app.pricedrop.PriceDropCountdown
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateReader
import app.strings.StringProvider
import app.verification.JourneyVerificationHandler
import banner2.BannerController
import britelor.OnboardingStatusChecker
import britelor.RalroLorCheck
import checkout.events.CheckoutEvent
import checkout.events.CheckoutEventSource
import checkout3.CheckoutProduct
import checkout3.PaymentMethodState
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.permission.PermissionRequester2
import devicePosition.DevicePositionSource
import discounts.DiscountCodeSource
import estimate.mapping.toProductWithAuction
import estimate.mapping.withCreditStatus
import estimate.mapping.withPrimaryButton
import hints.HintAlert
import io.reactivex.rxkotlin.subscribeBy
import ixrodor.IxroDor
import journey.creation.CheckoutActions
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import loyalty4.LinkAccountParams
import logging3.loggerOf
import mapstate.BaseStateViewModel
import paymentmethod2.PaymentMethodInformationGateway
import payments.psd2.Psd2Manager
import payments.psd2.actionOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import seldaza.AppNavigator
import stops2.StopRepository
import talrino.TalriNoSource
import teltenor.OnboardingAction
import userprofile.ActiveStatusUseCase
import userprofile.ActiveStatusWriter
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import java.util.Date
import com.cydaza.rider.domain.homeservices.HomeService
import tos.Section
import java.util.concurrent.TimeoutException

/**
 * View model of the journey checkout screen (CheckoutFragment): estimates the products of the
 * journey being built, keeps the selected one in the journey under construction, and creates the
 * journey through createJourneyViewModel. Built by NordaVanModule with named arguments.
 */
class NordaVanViewModel(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val analyticsService: AnalyticsTracker,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val getEstimationUseCase: EstimateUseCase,
    private val getIxroDor: IxroDor,
    private val nordaVanPendingActionManager: PendingActionRouter,
    private val getCurrentUser: CurrentUserRepository,
    private val getPaymentMethodInformation: PaymentMethodInformationGateway,
    private val bannersManager: BannerController,
    private val resourcesProvider: StringProvider,
    private val bannerTrackingManager: LastTrackedBannerTracker,
    private val travelStateNavigator: TravelStateNavigator,
    private val checkoutNavigator: AppNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val appRouter: AppLinkRouter,
    private val sendCydazaEvent: AnalyticsRepository,
    private val setupTosCountdownUseCase: CountdownUseCase,
    private val resetNordaVanUI: CheckoutActions,
    private val viewStateSaver: ViewStateSink,
    private val viewStateLoader: ViewStateLookup,
    private val claimVoucherUseCase: DiscountCodeSource,
    private val getCreditStatusUseCase: CreditStatusFetcher,
    private val isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val getStopUseCase: StopRepository,
    private val isWorkProfileActiveUseCase: ActiveStatusUseCase,
    private val updateWorkProfileStatusUseCase: ActiveStatusWriter,
    private val shouldShowTooltip: ToolTipSchedulerContract,
    private val createJourneyViewModel: CheckoutEventSource,
    private val getRHJourneysInProgress: StatesCollectorSource,
    private val psd2Manager: Psd2Manager,
    private val subscribeToSCAErrorsUseCase: GarraNexFStreamSource,
    private val resultStateLoader: StateReader,
    private val terminateCurrentJourneyLocally: TerminateLocallyUseCase,
    private val isRalroLorAvailableUseCase: RalroLorCheck,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val syncAdvertisementsUseCase: AdvertisementLoader,
    private val backActionCoordinator: TagStack,
    private val getNoisyOptimusTimerUse: TalriNoSource,
    private val notificationManager: NotificationSettingsGateway,
    private val permissionRequester: PermissionRequester2,
    private val getPriceDropTimerUseCase: PriceDropCountdown,
    private val setPriceDropAlertUseCase: GroupRepository,
    private val idVerificationErrorNavigator: VerificationNavigator,
    private val subscribeToIdVerificationErrorsUseCase: GarraNexBStreamSource,
    private val getBannersUseCase: BannerRepository,
    private val claimLoyaltyDiscountUseCase: SubmitLoyaltyParams
) : BaseStateViewModel<CheckoutState, ScreenEffect>(
    CheckoutState(primaryButtonText = resourcesProvider.getString(R.string.vehicle_selector_order_now))
), GarraNexHandler, JourneyVerificationHandler {

    // One bag per companion key, so estimation, refinements, credit, price drop and SCA errors can
    // each be cleared or disposed on their own.
    private val disposeBags = DisposeBagRegistry()

    /**
     * The last estimation shown, so a product picked on screen can be matched back to the
     * estimated product it came from.
     */
    private var lastEstimation: Estimation? = null
    // Set by an order, a retry or a pending action, and reset by the ending events, errors and
    // terminations; while it is true, order and back press do nothing.
    private var isCreatingJourney = false
    // These two flags record which end of the route has been drawn; the refresh is emitted once
    // both are true.
    private var journeyStartRendered = false
    private var journeyEndRendered = false

    // SCA errors are gathered in their own bag, which onScreenDestroyed disposes together with
    // disposables2.
    override val subscriptions: DisposeBag get() = disposeBags.bagFor(SCA_ERRORS_BAG)
    override val disposables2: DisposeBag = DisposeBag()
    // The remaining overrides hand the PSD2 and verification handlers constructor arguments rather
    // than new objects.
    override val stateSource: GarraNexFStreamSource get() = subscribeToSCAErrorsUseCase
    override val stateObservable: Psd2Manager get() = psd2Manager
    override val analytics: AnalyticsTracker get() = analyticsService
    override val rxScheduler: SchedulerProvider2 get() = threadScheduler
    override val componentRegistry: StateReader get() = resultStateLoader
    override val verificationApi: VerificationNavigator get() = idVerificationErrorNavigator
    override val verificationStore: GarraNexBStreamSource get() = subscribeToIdVerificationErrorsUseCase
    // In this class, only handleTerminationOrResume reads this field, to choose between resuming
    // and terminating.
    override var verificationState: NordaVanException.ActionError? = null

    // Called through the verification handler to record the error that stopped a creation.
    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    // The draft is read from the provider on each access rather than cached here.
    private val nordaVanUi: NordaVanUI
        get() = getNordaVanUI.value

    // region screen lifecycle

    fun onScreenCreated() {
        // Error and verification streams are subscribed before any loading starts, and the first
        // estimation is not forced.
        observeErrors()
        subscribeToVerificationState()
        loadWorkProfile()
        onPaymentMethodChanged()
        loadRefinements()
        estimate(false)
    }

    fun onScreenResumed() {
        // Payment method and credit may have changed on a screen opened from here.
        PaymentMethodChangedReference(this)()
        // Pending actions left by screens opened from checkout are applied on each resume.
        handlePendingAction()
    }

    fun onScreenPaused() {
        // Only the price-drop request is cleared on pause; estimation, refinements and credit keep
        // running.
        disposeBags.bagFor(PRICE_DROP_BAG).clear()
    }

    fun onScreenDestroyed() {
        // Every bag is disposed here, and onCleared calls this method too, so it may run after the
        // screen has already called it.
        disposeBags.bagFor(ESTIMATION_BAG).dispose()
        disposeBags.bagFor(REFINEMENTS_BAG).dispose()
        disposeBags.bagFor(CREDIT_BAG).dispose()
        disposeBags.bagFor(PRICE_DROP_BAG).dispose()
        subscriptions.dispose()
        disposables2.dispose()
        // This drops the callback the PSD2 manager holds.
        psd2Manager.setCallback(null)
    }

    // Screen effects emitted in this class through emitEvent, such as dialogs, hints and the
    // driver route.
    fun checkoutEvents(): Flow<ScreenEffect> = eventFlow

    /**
     * Journey creation events; each is handled here before the screen shows its dialogs.
     */
    fun viewEvents(): Flow<CheckoutEvent> =
        createJourneyViewModel.eventFlow.onEach(CreateJourneyEventReference(this))

    // endregion

    // region estimation

    private fun estimate(forceNewBackendEstimation: Boolean) {
        // The previous estimation subscription is dropped before a new one starts, and the list
        // shows loading in the meantime.
        disposeBags.bagFor(ESTIMATION_BAG).clear()
        updateState { it.copy(content = ProductListState.LoadingState()) }
        // The draft's places are resolved to stops first, as the other checkouts do (loadStops).
        getStopUseCase.stopsForJourney(nordaVanUi).doOnNext { saveNordaVanUI.withStops(it) }.ignoreElements()
            .andThen(io.reactivex.Observable.defer {
                // Deferred so the draft is read only after the stop step completes and its stops
                // are saved.
                val ui = nordaVanUi
                // A null skipConfirmation counts as not a work journey, and productGroupId is null
                // when no home service is chosen.
                getEstimationUseCase.execute(
                    startAt = ui.scheduledDate,
                    stops = ui.allStopsInOrder,
                    serviceType = ui.serviceType,
                    productGroupId = ui.homeService?.id?.value,
                    forceNewBackendEstimation = forceNewBackendEstimation,
                    isWorkJourney = ui.skipConfirmation() ?: false
                )
            })
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = ::showEstimationError,
                onNext = ::showEstimation
            )
            .addTo(disposeBags.bagFor(ESTIMATION_BAG))
    }

    private fun showEstimation(estimation: Estimation) {
        // An estimation with no products goes down the error path, so the screen shows the retry
        // button instead of an empty list.
        if (estimation.products.isEmpty()) {
            showEstimationError(NoSuchElementException("No products in estimation"))
            return
        }
        lastEstimation = estimation
        // A missing account state gives an empty map, so no product gets an auction price.
        val auctionPrices = nordaVanUi.accountState?.auctionPrices.orEmpty()
        // This keeps the draft's product when the new estimation still offers it, and otherwise
        // takes the first: a draft id B with products A, B gives B; with products A, C it gives A.
        val selected = estimation.products.firstOrNull { it.id == nordaVanUi.estimateTariff?.id }
            ?: estimation.products.first()
        // createJourneyViewModel is told about the chosen product before the state shows the list.
        createJourneyViewModel.showEstimatedProduct(estimation, selected)
        // Each product gets the auction price stored for its id, or null when there is none.
        val products = estimation.products.map { it.toProductWithAuction(auctionPrices[it.id]) }
        updateState {
            it.copy(
                content = ProductListState.ProductsState(products.toImmutableList(), selected.id),
                primaryButtonText = resourcesProvider.getString(R.string.vehicle_selector_order_now),
                primaryButtonIsEnabled = true,
                primaryAction = AvailabilityState.Order,
                showCheckoutBar = true
            )
        }
        // The route is drawn only when the estimation carries a path.
        estimation.path?.let { emitEvent(ScreenEffect.ShowDriverRoute(it)) }
        emitEvent(ScreenEffect.SetSliderHint(estimation.hintAlert, HintType.DEFAULT))
        // Credit visibility depends on the draft's tariff, so credit is reloaded after each
        // estimation.
        loadCreditStatus()
    }

    private fun showEstimationError(error: Throwable) {
        loggerOf(this).error(error, "Estimation failed")
        // With no estimation kept, onProductSelected ignores picks until a new estimation arrives.
        lastEstimation = null
        updateState {
            // The primary action becomes Unavailable.Generic, so tapping the button runs a forced
            // estimation.
            it.withPrimaryButton(
                title = null,
                subtitle = resourcesProvider.getString(R.string.error_generic_message),
                primaryButtonText = resourcesProvider.getString(R.string.error_generic_action),
                primaryButtonEnabled = true,
                showCheckoutBar = false,
                errorAction = AvailabilityState.Unavailable.Generic
            )
        }
    }

    /**
     * The order button stays disabled until the refinements of the journey are known, whether
     * they load or fail.
     */
    private fun loadRefinements(forceRefresh: Boolean = false) {
        disposeBags.bagFor(REFINEMENTS_BAG).clear()
        // Success and failure both end in the same enabling call; a failure simply leaves the
        // draft's refinements as they were.
        val enableOrderButton = EnableOrderButtonReference(this)
        // forceRefresh is true only after the reservation date changes or when a pending action
        // reloads refinements.
        getIxroDor.execute(nordaVanUi.scheduledDate, nordaVanUi.allStopsInOrder, nordaVanUi.serviceType, forceRefresh)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { enableOrderButton() },
                onNext = {
                    saveNordaVanUI.withRefinements(it)
                    enableOrderButton()
                }
            )
            .addTo(disposeBags.bagFor(REFINEMENTS_BAG))
    }

    // Nothing in this class sets primaryActionsEnabled back to false.
    fun enableOrderButtonAfterRefinements() {
        updateState { it.copy(primaryActionsEnabled = true) }
    }

    // endregion

    // region payment, credit and work profile

    fun onPaymentMethodChanged() {
        // Payment information is read directly on the calling thread, not through a stream.
        val information = getPaymentMethodInformation.execute()
        val paymentMethod = information.paymentMethod
        // With no payment method, the payment state is null. A method is editable when the rider
        // can add one or already has more than one, so a single card with no right to add gives
        // false.
        updateState {
            it.copy(
                paymentsBarLoading = false,
                paymentState = paymentMethod?.let { method ->
                    PaymentMethodState(
                        descriptor = method.formattedText,
                        icon = method.icon,
                        isAvailable = !method.isPaymentMethodUnavailable(),
                        isEditable = information.userCanAddPaymentMethod || information.userPaymentMethodsCount > 1
                    )
                }
            )
        }
        // Changing the payment method also reloads credit.
        onCreditChanged()
    }

    fun onCreditChanged() {
        loadCreditStatus()
    }

    /**
     * Credit is shown only when the selected product and service allow it; otherwise, and on any
     * error, the credit state is cleared.
     */
    private fun loadCreditStatus() {
        disposeBags.bagFor(CREDIT_BAG).clear()
        // With no tariff, the credit flag counts as false. Any visibility other than AVAILABLE is
        // turned into an error, so it ends the same way as a failed request: the credit state is
        // cleared.
        isCreditUIAvailableForJourneyUseCase.visibilityFor(
            nordaVanUi.estimateTariff?.credit ?: false,
            nordaVanUi.serviceType
        )
            .flatMap { visibility ->
                if (visibility == OnboardingVisibility.AVAILABLE) getCreditStatusUseCase.execute()
                else io.reactivex.Single.error(NoSuchElementException("Credit not available"))
            }
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { updateState { it.withCreditStatus(null) } },
                onSuccess = { status -> updateState { it.withCreditStatus(status) } }
            )
            .addTo(disposeBags.bagFor(CREDIT_BAG))
    }

    private fun loadWorkProfile() {
        // The work switch is offered only when the user has a work profile, and it shows as on
        // only if the stored active status is also true.
        val user = getCurrentUser.getCurrentUser()
        val hasWorkProfile = user.workProfile != null
        updateState {
            it.copy(
                isWorkProfileAvailable = hasWorkProfile,
                isWorkProfileEnabled = hasWorkProfile && isWorkProfileActiveUseCase.execute()
            )
        }
    }

    fun onOptionToggled(withWorkProfile: Boolean) {
        // The invoice is written to the draft only when the profile has a default invoice. The
        // active status and the state change either way, and the estimation is redone for the new
        // setting.
        val invoiceId = getCurrentUser.getCurrentUser().workProfile?.defaultInvoiceId
        updateWorkProfileStatusUseCase.setActive(withWorkProfile)
        if (invoiceId != null) saveNordaVanUI.withWorkInvoice(withWorkProfile, invoiceId)
        updateState { it.copy(isWorkProfileEnabled = withWorkProfile) }
        estimate(false)
    }

    fun onPaymentBarTapped() {
        checkoutNavigator.goToPayments(
            productId = nordaVanUi.estimateTariff?.id,
            source = PaymentMethodsEvent.EntryPoint.JOURNEY_CHECKOUT
        )
    }

    // endregion

    // region products

    fun onProductSelected(product: CheckoutProduct) {
        // A pick is ignored before the first estimation, after a failed one, or when its id is not
        // in the kept estimation.
        val estimation = lastEstimation ?: return
        val selected = estimation.products.firstOrNull { it.id == product.id } ?: return
        createJourneyViewModel.showEstimatedProduct(estimation, selected)
        updateState { state ->
            val content = state.content
            if (content is ProductListState.ProductsState) {
                // The selection is updated only while products are shown; in the loading or error
                // state, the state is kept as it is.
                state.copy(content = content.copy(selectedProductId = product.id))
            } else state
        }
        loadCreditStatus()
    }

    fun updateProductAmount(productId: String?, amount: Long?) {
        // Both values are needed; if either is missing, the call does nothing.
        if (productId == null || amount == null) return
        // The price is saved to the draft first and then shown as the auction amount; a product
        // without an auction config stays without one.
        saveNordaVanUI.withProductPrice(productId, amount)
        updateState { state ->
            val content = state.content
            if (content is ProductListState.ProductsState) {
                state.copy(content = content.copy(products = content.products.map { product ->
                    if (product.id == productId) {
                        product.copy(auctionConfig = product.auctionConfig?.copy(currentAmountInCents = amount))
                    } else product
                }.toImmutableList()))
            } else state
        }
    }

    fun onSliderHintClicked(hintAlert: HintAlert) {
        // Only hints that carry an info alert open anything.
        hintAlert.infoAlert?.let { emitEvent(ScreenEffect.ShowHintAlert(it)) }
    }

    fun onLetMeKnowPriceDropClicked() {
        // Nothing happens without a selected tariff group.
        val groupId = nordaVanUi.estimateTariff?.groupId ?: return
        // Permission is requested only when the platform requires it and notifications are off. A
        // denial shows the same error as a failed request.
        if (notificationManager.isPermissionRequired() && !notificationManager.areNotificationsAllowed()) {
            permissionRequester.requestSingle { outcome ->
                if (outcome == PermissionRequester2.PermissionOutcome.GRANTED) activatePriceDropAlert(groupId)
                else emitEvent(ScreenEffect.ShowActivateAlertWhisperError)
            }
        } else {
            activatePriceDropAlert(groupId)
        }
    }

    private fun activatePriceDropAlert(groupId: String) {
        // The request is kept in the price-drop bag, which onScreenPaused clears.
        setPriceDropAlertUseCase.observeGroup(groupId)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { emitEvent(ScreenEffect.ShowActivateAlertWhisperError) },
                onComplete = { emitEvent(ScreenEffect.ShowActivateAlertWhisperSuccess) }
            )
            .addTo(disposeBags.bagFor(PRICE_DROP_BAG))
    }

    /**
     * Applies the loyalty discount to the selected product, then estimates again so prices show
     * it.
     */
    fun onLoyaltyDiscountClicked() {
        val productId = nordaVanUi.estimateTariff?.id ?: return
        // This goes into the estimation bag, which estimate clears before each run.
        claimLoyaltyDiscountUseCase.submit(LinkAccountParams.Product(productId))
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { emitEvent(ScreenEffect.ShowLoyaltyDiscountActivationError) },
                onComplete = { estimate(true) }
            )
            .addTo(disposeBags.bagFor(ESTIMATION_BAG))
    }

    fun onReserveButtonClicked() {
        val minTime = nordaVanUi.estimateTariff?.reserveMinTimeFromRequest
        // Reserve-for-hours gets its own picker section, and every other service uses the plain
        // reserve section; minTime is null when no tariff is selected.
        val section = if (nordaVanUi.homeService?.id == HomeService.ID.ReserveForHours) {
            Section.ReserveAuctionSection.ReserveForHours
        } else {
            Section.ReserveAuctionSection.Reserve
        }
        emitEvent(ScreenEffect.ShowReservePicker(nordaVanUi.scheduledDate, section, minTime))
    }

    fun onWaitingTimeDismissed() {
        updateState { it.copy(showWaitingTimeDialog = false) }
    }

    fun onReservationDatePickerClosed(date: Date?) {
        // A null date clears the start time and marks the reservation as not configured. Either
        // way, refinements and estimation are reloaded with forcing, since both take the scheduled
        // date.
        saveNordaVanUI.withStartTime(date)
        updateState { it.copy(reserveState = it.reserveState.copy(isConfigured = date != null)) }
        loadRefinements(true)
        estimate(true)
    }

    fun onJourneyStart() {
        journeyStartRendered = true
        // Order does not matter, because whichever end arrives second emits the refresh. Nothing
        // here resets the flags, so any later call also refreshes.
        if (journeyEndRendered) emitRefresh()
    }

    fun onJourneyEnd() {
        journeyEndRendered = true
        if (journeyStartRendered) emitRefresh()
    }

    // endregion

    // region primary action and journey creation

    fun onPrimaryActionModeChanged(primaryAction: AvailabilityState) {
        // The screen can switch the primary action here, for example to TOS, which
        // onPrimaryActionClicked then ignores.
        updateState { it.copy(primaryAction = primaryAction) }
    }

    fun onPrimaryActionClicked() {
        // TOS does nothing here. A remote unavailability with a deeplink opens it; any other
        // unavailability, or a remote one without a link, runs a forced estimation.
        when (val action = currentState.primaryAction) {
            AvailabilityState.Order -> order()
            AvailabilityState.TOS -> Unit
            is AvailabilityState.Unavailable.Remote -> {
                val deeplink = action.deeplink
                if (deeplink != null) appRouter.routeInternally(Uri.parse(deeplink)) else estimate(true)
            }
            is AvailabilityState.Unavailable -> estimate(true)
        }
    }

    private fun order() {
        // A second tap while a creation is running is ignored.
        if (isCreatingJourney) return
        val popupDisplay = nordaVanUi.estimateTariff?.popupDisplay
        // A product with a popup shows the popup instead of ordering, and the creating flag is
        // left unset.
        if (popupDisplay != null) {
            createJourneyViewModel.showPopup(popupDisplay)
            return
        }
        setCreatingJourney(true)
        createJourneyViewModel.proceedWithUserCheck(true)
    }

    private fun setCreatingJourney(creating: Boolean) {
        // The flag and the button's loading state are always changed together here.
        isCreatingJourney = creating
        updateState { it.copy(primaryActionLoading = creating) }
    }

    // Runs for each creation event before the screen sees it. Price and pickup confirmations
    // navigate without ending creation, and price-not-needed or charge-code completion continue
    // it. The two product errors show their own dialog, and every other event just ends creation.
    suspend fun handleCreateJourneyEvent(event: CheckoutEvent) {
        when (event) {
            CheckoutEvent.OnConfirmPriceRequired ->
                travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhConfirmPriceState)
            CheckoutEvent.OnPickUpConfirmationRequired ->
                travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhConfirmPickupState)
            CheckoutEvent.OnConfirmPriceNotNeeded,
            CheckoutEvent.OnChargeCodeCompleted -> createJourneyViewModel.proceedWithUserCheck(false)
            CheckoutEvent.ShowProductNoLongerAvailableError -> {
                setCreatingJourney(false)
                emitEvent(ScreenEffect.ShowProductNoLongerAvailableError)
            }
            CheckoutEvent.OnAuctionMinPriceChanged -> {
                setCreatingJourney(false)
                emitEvent(ScreenEffect.ShowAuctionMinPriceChangedError)
            }
            else -> setCreatingJourney(false)
        }
    }

    // The parent handler runs first, then the journey id and PSD2 state are tracked before the
    // PSD2 flow starts; the flow is held in the SCA errors bag.
    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        super.handleError(error)
        val nordaVan = error.nordaVan
        analyticsService.track(
            JourneyAuthenticationEvent.AuthenticationViewEvent(nordaVan.journeyId, error.psd2AuthenticationState)
        )
        // On success creation is requested again with the new PSD2 state; on failure the error is
        // shown and the local journey is dropped.
        psd2Manager.start(error.psd2AuthenticationState, OnboardingAction.CREATE_JOURNEY)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {
                    onNordaVanFailed(nordaVan, it, it.actionOf())
                    terminateJourneyLocally()
                },
                onNext = { createJourneyViewModel.requestCreateJourney(nordaVan.withPsd2State(it)) }
            )
            .addTo(subscriptions)
    }

    private fun onNordaVanFailed(nordaVan: NordaVan?, error: Throwable, action: AuthChallengeType) {
        setCreatingJourney(false)
        // A timeout gets its own dialog and timeout event, and every failure also tracks the error
        // view event, so a timeout tracks two events.
        if (error is TimeoutException) {
            emitEvent(ScreenEffect.ShowSCATimeoutDialog(nordaVan, action), true)
            analyticsService.track(JourneyAuthenticationEvent.AuthenticationTimeoutEvent(nordaVan?.journeyId, action))
        } else {
            emitEvent(ScreenEffect.ShowSCAErrorDialog(nordaVan, action), true)
        }
        analyticsService.track(JourneyAuthenticationEvent.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    /**
     * Retry chosen on the SCA error dialog.
     */
    fun onNordaVanRetried(nordaVan: NordaVan?, action: AuthChallengeType) {
        retryNordaVan(nordaVan)
    }

    /**
     * Retry chosen on the SCA timeout dialog.
     */
    fun updateState(nordaVan: NordaVan?, action: AuthChallengeType) {
        retryNordaVan(nordaVan)
    }

    private fun retryNordaVan(nordaVan: NordaVan?) {
        setCreatingJourney(true)
        // When a journey was built, creation is requested again directly; otherwise the flow
        // restarts from the user check.
        if (nordaVan != null) createJourneyViewModel.requestCreateJourney(nordaVan)
        else createJourneyViewModel.proceedWithUserCheck(false)
    }

    /**
     * A creation stopped for verification resumes when the rider is now verified, or is dropped
     * otherwise; with no such creation the local journey is terminated.
     */
    fun handleTerminationOrResume() {
        // routeNordaVan is handed both paths: this class supplies the retry and the local
        // termination.
        if (verificationState != null) {
            routeNordaVan(
                createJourney = { retryNordaVan(it) },
                terminateJourney = ::terminateJourneyLocally
            )
        } else {
            terminateJourneyLocally()
        }
    }

    private fun terminateJourneyLocally() {
        // Creation is stopped first. A failed termination is swallowed by onErrorComplete, and the
        // work sits in the estimation bag, which estimate clears.
        setCreatingJourney(false)
        terminateCurrentJourneyLocally.execute()
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .addTo(disposeBags.bagFor(ESTIMATION_BAG))
    }

    private fun handlePendingAction() {
        // ReloadEstimation refreshes payment and credit, but runs the forced estimation only while
        // no PSD2 flow is running.
        when (nordaVanPendingActionManager.getPendingAction()) {
            JourneyPendingAction.ContinueCreatingJourneyPendingAction -> {
                setCreatingJourney(true)
                createJourneyViewModel.proceedWithUserCheck(false)
            }
            JourneyPendingAction.CancelCreatingJourneyPendingAction -> setCreatingJourney(false)
            JourneyPendingAction.ReloadRefinementsAndCreateJourneyPendingAction -> {
                // Refinements reload with forcing while creation restarts as a fresh order does;
                // creation does not wait for the refinements.
                loadRefinements(true)
                setCreatingJourney(true)
                createJourneyViewModel.proceedWithUserCheck(true)
            }
            JourneyPendingAction.ReloadEstimationPendingAction -> {
                onPaymentMethodChanged()
                if (!psd2Manager.isRunning) estimate(true)
            }
            JourneyPendingAction.Nothing -> Unit
        }
    }

    // endregion

    // region back navigation

    fun onBackClicked() = onBackPressed()

    fun onBackPressed() {
        // Back is blocked while a journey is being created, but the reservation and no-location
        // exits go back regardless.
        if (isCreatingJourney) return
        navigateBack()
    }

    fun onBackActionReservation() = navigateBack()

    fun onNoLocationAlertClosed() = navigateBack()

    /**
     * Goes back to the screen checkout was opened from, or home when there is none; going home
     * drops the journey being built.
     */
    private fun navigateBack() {
        // A missing previous screen counts as home.
        val destination = nordaVanUi.selectedScreen ?: TripUiState.HomeState
        if (destination == TripUiState.HomeState) {
            // Going home resets the whole draft, while other destinations only remove the checkout
            // state from it.
            resetNordaVanUI.resetToDefault()
        } else {
            resetNordaVanUI.removeState(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
        }
        travelStateNavigator.navigateTo(destination)
    }

    // endregion

    override fun onCleared() {
        // Everything is disposed through onScreenDestroyed before the base class clears up.
        onScreenDestroyed()
        super.onCleared()
    }

    // These are the keys passed to bagFor; work stored under one key is cleared or disposed
    // together.
    private companion object {
        const val ESTIMATION_BAG = "estimationDisposeBag"
        const val REFINEMENTS_BAG = "refinementsDisposeBag"
        const val CREDIT_BAG = "creditDisposeBag"
        const val PRICE_DROP_BAG = "priceDropDisposeBag"
        const val SCA_ERRORS_BAG = "scaErrorsDisposeBag"
    }
}
