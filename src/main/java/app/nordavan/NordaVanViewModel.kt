/*
 * Drives a checkout screen for a journey draft. It turns a loaded checkout configuration into
 * visual modules, a map, a product selection and a footer button, then hands the chosen product to
 * a creation component. A draft change goes through onNordaVanUIChanged, which resolves the device
 * location and the stops and then releases the estimation debouncer. estimate shows placeholders
 * and submits loadCheckout, loadRefinements and syncAdvertisements through that debouncer. A
 * configuration then flows through showConfiguration, updateModules, showModules, showProducts,
 * applySelectedProduct and startTosCountdown. Shared state is the draft (read through
 * getNordaVanUI, written through saveNordaVanUI) and stateFlow.value, whose modules list many
 * methods edit in place, plus named dispose bags that each restart cancels by name.
 */
package app.nordavan

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import actions.OptionActionId as CheckoutActionId
import app.journey.termination.TerminateLocallyUseCase as TerminateCurrentJourneyLocally
import app.journey.creation.GarraNexFStreamSource as SubscribeToSCAErrorsUseCase
import app.journey.creation.GarraNexBStreamSource as SubscribeToIdVerificationErrorsUseCase
import app.hire.VerificationNavigator as IdVerificationErrorNavigator
import app.advertising.AdUseCase as AdvertisementVertical
import app.advertising.AdvertisementLoader as SyncAdvertisementsUseCase
import app.navigation.BackActionTag as BackAction
import app.navigation.TagStack as BackActionCoordinator
import mapstate.BaseStateViewModel as StateViewModel
import app.nordavan.CreateJourneyEffect as Event
import app.nordavan.SelectionRequirement as PaymentStatus
import app.pricebreakdown.PriceBreakDrownItemDetail as BreakdownInfo
import app.pricebreakdown.PriceBreakDrownItemData as BreakdownItem
import analytics.AnalyticsEvent as CydazaEvent
import analytics.AnalyticsRepository as SendCydazaEvent
import seldaza.AppNavigator as CheckoutNavigator
import checkout4.Product2 as CheckoutProduct
import checkout4.CheckoutRepository as GetCheckoutConfiguration
import app.checkout.CheckoutStopInformation as MapStop
import app.checkoutmap.RiderInfo
import auth2.Cooldown as TosCountdown
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.QuaneVan
import app.disposal.DisposeBag
import app.disposal.DisposeBagRegistry as DisposeBags
import app.disposal.addTo
import app.disposables.fireAndForget
import app.alerts.setupAuthenticationAnalyticsRetryEvent as trackNordaVanErrorActionClicked
import checkout2.JourneyEvent as JourneyAnalyticsEvent
import app.events.ProductSelection
import app.events.ProductSelectionViewState
import app.execution.Debouncer
import app.verification.JourneyVerificationHandler as IdVerificationErrorsHandler
import app.imageloader.ImageSource as IconSource
import journey.creation.NordaVanUIValueProvider as GetNordaVanUI
import journey.creation.NordaVanUI
import journey.creation.NordaVanLocationIssue as RefreshReason
import journey.creation.CheckoutActions as ResetNordaVanUI
import journey.creation.NordaVanView as SaveNordaVanUI
import app.journey9.JourneyAuthenticationEvent as NordaVanAnalyticsEvent
import app.chatroom.PendingActionRouter as NordaVanPendingActionManager
import checkout.events.CheckoutEvent as CreateJourneyEvent
import checkout.events.CheckoutEventSource as CreateJourneyViewModel
import devicePosition.DevicePositionSource as GetDevicePosition
import logging.logger
import app.ui.base.RideType as LayerMode
import app.journey.routing.TravelStateNavigator
import app.notification2.NotificationSettingsGateway as NotificationsManager
import britelor.OnboardingStatusChecker as ShouldShowRalroLorUseCase
import app.analytics.payment.PaymentMethodsEvent as PaymentsScreen
import app.journey7.JourneyPendingAction as PendingAction
import com.google.maps.android.PolyUtil as PolylineDecoder
import app.onboarding2.TrackingEvent as OnboardingOrigin
import checkout.modular.Product as ProductItem
import payments.psd2.Psd2Manager
import payments.psd2.Psd2ErrorMapper.actionOf as resolveRecoveryAction
import app.gardafen.AuthChallengeType as RecoveryAction
import ixrodor.IxroDor as GetIxroDor
import ixrodor.JourneyRefinementError as RefinementsException
import app.strings.StringProvider as ResourcesProvider
import app.state2.StateReader as ResultStateLoader
import app.applink2.AppLinkRouter as AppRouter
import app.garranex.GarraNexHandler as ScaErrorsHandler
import teltenor.OnboardingAction as ScaFlow
import scheduling.SchedulerProvider2 as ThreadScheduler
import scheduling.applySchedulers
import tos.Section as RalroLorType
import app.journey.state2.ServiceType
import stops2.StopRepository as GetStop
import app.journey.focus.JourneyFocus as StopsFocus
import app.journey.focus.DravaTecParams as StopsFocusState
import app.util.TimerFactory as TimeMachine
import app.util.format
import app.estimation.CountdownUseCase as SetupTosCountdownUseCase
import analytics2.AnalyticsTracker as AnalyticsService
import app.alvalin.TripUiState as TravelState
import account.CurrentUserRepository as GetCurrentUser
import viewstate.ViewStateLookup as ViewStateLoader
import viewstate.ViewState
import viewstate.ViewStateSink as ViewStateSaver
import discounts.DiscountCodeSource as ClaimVoucherUseCase
import userprofile.ActiveStatusWriter as UpdateWorkProfile
import com.cydaza.rider.R
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.permission.PermissionAnalyticsEvent as PermissionRequest
import com.cydaza.rider.permission.PermissionRequester2 as PermissionRequester
import app.checkout.components.CheckoutVisualModule
import app.checkout.components.ProductSummaryData as ProductSummary
import app.checkout.components.MapDetailEntry as SummaryItem
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import payment7.GatewayType
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * This is the ViewModel for the Journey Creation + Checkout screen
 */
class NordaVanViewModel(
    var getNordaVanUI: GetNordaVanUI,
    var saveNordaVanUI: SaveNordaVanUI,
    private val resetNordaVanUI: ResetNordaVanUI,
    private val travelStateNavigator: TravelStateNavigator,
    private val checkoutNavigator: CheckoutNavigator,
    private val appRouter: AppRouter,
    private val getCheckoutConfiguration: GetCheckoutConfiguration,
    private val getStop: GetStop,
    private val getDevicePosition: GetDevicePosition,
    private val threadScheduler: ThreadScheduler,
    private val resourcesProvider: ResourcesProvider,
    private val getCurrentUser: GetCurrentUser,
    private val viewStateLoader: ViewStateLoader,
    override val componentRegistry: ResultStateLoader,
    private val getIxroDor: GetIxroDor,
    private val claimVoucherUseCase: ClaimVoucherUseCase,
    private val syncAdvertisementsUseCase: SyncAdvertisementsUseCase,
    private val nordaVanPendingActionManager: NordaVanPendingActionManager,
    private val psd2Manager: Psd2Manager,
    private val analyticsService: AnalyticsService,
    private val updateWorkProfile: UpdateWorkProfile,
    private val viewStateSaver: ViewStateSaver,
    private val sendCydazaEvent: SendCydazaEvent,
    private val shouldShowRalroLorUseCase: ShouldShowRalroLorUseCase,
    private val setupTosCountdownUseCase: SetupTosCountdownUseCase,
    private val notificationsManager: NotificationsManager,
    private val permissionRequester: PermissionRequester,
    private val backActionCoordinator: BackActionCoordinator,
    private val createJourneyViewModel: CreateJourneyViewModel,
    override val stateSource: SubscribeToSCAErrorsUseCase,
    override val verificationApi: IdVerificationErrorNavigator,
    override val verificationStore: SubscribeToIdVerificationErrorsUseCase,
    private val terminateCurrentJourneyLocally: TerminateCurrentJourneyLocally,
    private val timeMachine: TimeMachine
) : StateViewModel<CheckoutV5State, Event>(CheckoutV5State()), ScaErrorsHandler, IdVerificationErrorsHandler {

    private var pendingCreateJourneyRequest: NordaVan? = null

    // True while a journey creation request is in progress
    private var resumed: Boolean = false

    private val travelState: TravelState = TravelState.RhUiState.RhIdleUiState.RhCheckoutState
    override val layerMode: LayerMode = LayerMode.AlvaLin
    // Holds named dispose bags keyed by the companion constants, so disposing one name cancels one
    // kind of work (estimation, refinements, countdown, expiry timer) and leaves the rest running.
    // Stops loading, ad sync and onboarding checks go into defaultBag instead, which is cleared
    // only by disposeAll.
    private val disposeBags = DisposeBags()
    // Gates the work that estimate submits. stopUpdates holds it, while onNordaVanUIChanged (after
    // stops load) and handleBackNavigation release it. refresh checks isHeld to decide whether the
    // stops must be reloaded before estimating.
    private val estimationDebouncer = Debouncer.create()

    // Gives the SCA error handler its own named bag. onCleared and clearSubscriptions cancel it
    // through disposeAll, but stopUpdates leaves it alone.
    override val subscriptions: DisposeBag
        get() = disposeBags.bagFor(SCA_ERRORS_DISPOSE_BAG)

    // Same arrangement as the SCA bag, for the ID verification error handler.
    override val disposables2: DisposeBag
        get() = disposeBags.bagFor(ID_VERIFICATION_ERRORS_DISPOSE_BAG)

    // These overrides hand the shared scheduler, PSD2 manager and analytics to the two
    // error-handler interfaces this class implements.
    override val rxScheduler: ThreadScheduler get() = threadScheduler
    override val stateObservable: Psd2Manager get() = psd2Manager
    override val analytics: AnalyticsService get() = analyticsService
    // Holds the last action error passed to updateState; it is null until the first call.
    override var verificationState: NordaVanException.ActionError? = null

    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    // Disposes any earlier refinement request first, so at most one is in flight, then requests
    // refinements for the draft's scheduled date and ordered stops. Success saves the refinements
    // to the draft; failure only sends analytics. Both paths call onComplete. A caller-supplied
    // onComplete replaces the default marking: handlePendingAction passes { createJourney(true) },
    // so areRefinementLoaded is not set on that path.
    private fun loadRefinements(
        forceRefresh: Boolean = false,
        onComplete: () -> Unit = { markRefinementsLoaded() }
    ) {
        disposeBags.disposeBag(REFINEMENTS_DISPOSE_BAG)
        getIxroDor.execute(
            getNordaVanUI.value.scheduledDate,
            getNordaVanUI.value.allStopsInOrder,
            forceRefresh = forceRefresh
        )
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {
                    trackRefinementsError(it)
                    onComplete()
                },
                onNext = {
                    saveNordaVanUI.withRefinements(it)
                    onComplete()
                }
            )
            .addTo(disposeBags.bagFor(REFINEMENTS_DISPOSE_BAG))
    }

    // Only sets the flag to true. Nothing in this class sets it back to false, so it stays true
    // across later estimations.
    private fun markRefinementsLoaded() {
        setState(stateFlow.value.copy(areRefinementLoaded = true))
    }

    // Sets resumed to true, which makes onNordaVanUIChanged ignore draft changes until
    // handleBackNavigation clears it. userCheck is true from a confirm tap and from a refinement
    // reload. It is false when the creation flow has already confirmed (price not needed, charge
    // code completed, continue pending action).
    private fun createJourney(userCheck: Boolean) {
        setCreatingJourney(true)
        resumed = true
        createJourneyViewModel.proceedWithUserCheck(userCheck)
    }

    // onResume calls this first and reads the pending action once. Continue creates the journey
    // without a user check. Cancel resets the screen. The reload action force-refreshes
    // refinements and then creates the journey with a user check, whether the refinement call
    // succeeded or failed. Nothing and ReloadEstimation re-estimate.
    private fun handlePendingAction() {
        when (nordaVanPendingActionManager.getPendingAction()) {
            is PendingAction.ContinueCreatingJourneyPendingAction -> createJourney(false)
            is PendingAction.CancelCreatingJourneyPendingAction -> handleBackNavigation()
            is PendingAction.ReloadRefinementsAndCreateJourneyPendingAction -> loadRefinements(true) { createJourney(true) }
            is PendingAction.Nothing, is PendingAction.ReloadEstimationPendingAction -> {
                // While PSD2 authentication is running, no estimate is started. The flow started
                // in handleError either re-requests creation with the new PSD2 state or terminates
                // and resets when it ends.
                if (!psd2Manager.isRunning) {
                    estimate()
                }
            }
        }
    }

    // Runs after the wait dialog is confirmed. Only a PERMANENT_DENIED outcome opens the app's
    // notification settings; every other outcome does nothing here.
    private fun requestNotificationPermission() {
        permissionRequester.requestFrom(
            { result ->
                when (result) {
                    PermissionRequester.PermissionOutcome.PERMANENT_DENIED -> notificationsManager.openAppNotificationSettings()
                    else -> Unit
                }
            },
            PermissionRequest.PermissionScreen.WAITING_TOS_DIALOG
        )
    }

    // Saves the reason on the draft before navigating. handleCreateJourneyEvent calls this with
    // LOW_ACCURACY or ESTIMATED_ORIGIN_CHANGED.
    private fun goToConfirmPickup(reason: RefreshReason) {
        saveNordaVanUI.withCancelReason(reason)
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhConfirmPickupState)
    }

    // The refinements are shown on the checkout screen itself (it loads them), so that is where this goes.
    private fun goToRefinements() {
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    // Uses the first PaymentMethodOptions module and the first option whose gateway string
    // matches. It returns without navigating if there is no module, no matching option, or a
    // gateway string that GatewayType.fromValue does not recognise.
    private fun addPaymentMethod(gateway: String) {
        val paymentMethods = stateFlow.value.modules
            .filterIsInstance<CheckoutVisualModule.PaymentMethodOptions>()
            .firstOrNull() ?: return
        val gateways = paymentMethods.options
        val option = gateways.firstOrNull { it.gateway == gateway } ?: return
        // The GatewayType result only gates the call; the navigation item is built from the option
        // itself.
        val paymentMethodType = GatewayType.fromValue(option.gateway)?.let { option.toCarouselItem() } ?: return
        checkoutNavigator.navigateToPaymentOption(option = paymentMethodType)
    }

    // Always passes the checkout-product-tap origin. checkRalroLor calls this only when the use
    // case reports that the section should be shown.
    private fun openRalroLor(ralroLorType: RalroLorType) {
        checkoutNavigator.navigateToRalroLor(ralroLorType, 24, OnboardingOrigin.CHECKOUT_PRODUCT_TAP)
    }

    // Writes the new auction amount to the draft, then replaces the Products module in place,
    // changing only the matching product's current amount. A product whose auction is null keeps a
    // null auction. There is no setState call; the update relies on modules being a
    // SnapshotStateList, whose writes Compose observes.
    private fun updateProductAmount(productId: String, newAmount: Long) {
        saveNordaVanUI.withProductPrice(productId, newAmount)
        val state = stateFlow.value
        val index = state.modules.indexOfFirst { it is CheckoutVisualModule.Products }
        if (index != -1) {
            val productsModule = state.modules[index] as CheckoutVisualModule.Products
            val products = productsModule.products.map { product ->
                if (product.id == productId) {
                    product.copy(auction = product.auction?.copy(currentAmountInCents = newAmount))
                } else {
                    product
                }
            }
            state.modules[index] = productsModule.copy(products = products.toImmutableList())
        }
    }

    private fun setCreatingJourney(loading: Boolean) {
        setState(stateFlow.value.copy(primaryActionLoading = loading))
    }

    // This is the "added" callback of the payment method dialog. It forces a recalculation,
    // whereas a plain selection refreshes with refresh(false).
    private fun onPaymentMethodAdded() {
        showSummaryLoading()
        refresh(true)
    }

    private fun currentNordaVanUI(): NordaVanUI = getNordaVanUI.value

    // Turns the footer into a retry button with the Error action; handleAction's Error branch
    // tracks the tap and calls refresh. The module list is replaced by a single error message.
    private fun showEstimationError() {
        setState(
            stateFlow.value.copy(
                areProductsLoading = false,
                primaryButtonText = resourcesProvider.getString(R.string.generic_error_retry_button),
                disclaimer = null,
                primaryAction = CheckoutV5State.PrimaryAction.Error
            )
        )
        // The copied state keeps the same modules list object, because copy does not replace it.
        // Clearing stateFlow.value.modules after setState therefore edits the list that the new
        // state holds.
        stateFlow.value.modules.clear()
        stateFlow.value.modules.add(
            CheckoutVisualModule.Message(
                IconSource.ResourceSource(R.drawable.il_vehicles_error),
                resourcesProvider.getString(R.string.vehicle_selection_unknown_error_title),
                resourcesProvider.getString(R.string.vehicle_selection_unknown_error_subtitle)
            )
        )
    }

    // Outside the error state, this swaps the Products module for a placeholder in place and keeps
    // the other modules. In the error state it rebuilds the full placeholder list, which removes
    // the error message. The state is read at the top and the modules are passed in explicitly.
    // Dialogs, disclaimer, breakdown and product summary are reset. A shown toolbar subtitle
    // becomes an empty string; a missing one stays null.
    private fun showLoadingProducts() {
        val state = stateFlow.value
        val modules = if (!stateFlow.value.isError()) {
            val currentState = stateFlow.value
            val index = currentState.modules.indexOfFirst { it is CheckoutVisualModule.Products }
            if (index != -1) {
                currentState.modules[index] = CheckoutVisualModule.ProductsPlaceholder
            }
            currentState.modules
        } else {
            buildEstimateItems()
        }
        val emptyBreakdown = persistentListOf<BreakdownItem>()
        setState(
            state.copy(
                areProductsLoading = true,
                toolbarSubtitle = if (stateFlow.value.toolbarSubtitle != null) String() else null,
                isMapExtraSmall = false,
                showRouteDialog = false,
                modules = modules,
                disclaimer = null,
                priceBreakDownSelected = emptyBreakdown,
                selectedProductSummaryData = null,
                showTotalBreakDownDialog = false,
                showWaitingTimeDialog = false,
                isHeaderHidden = false,
                isFooterHidden = false,
                showProductDataDialog = false
            )
        )
    }

    private fun onNordaVanDismissed() {
        handleBackNavigation()
    }

    // Reads the scheduled date, the tariff's minimum reserve time and the home service from the
    // draft. Only a ReserveForHours home service opens the hours section; any other value,
    // including none, opens the plain reserve section.
    private fun showReservationPicker() {
        val date = currentNordaVanUI().scheduledDate
        val minTime = currentNordaVanUI().estimateTariff?.reserveMinTimeFromRequest
        val homeService = currentNordaVanUI().homeService
        val ralroLorType = if (homeService?.id == HomeService.ID.ReserveForHours) {
            RalroLorType.ReserveAuctionSection.ReserveForHours
        } else {
            RalroLorType.ReserveAuctionSection.Reserve
        }
        sendEvent(Event.ShowReservePicker(date, ralroLorType, minTime))
    }

    // handleCreateJourneyEvent calls this when a charge code or Google Pay step is cancelled. It
    // only resets the creation state and does not leave the screen.
    private fun onNordaVanCancelled() {
        handleBackNavigation()
    }

    // Delivery journeys map to the logistics vertical and every other service type to ride
    // hailing. Hub ids may be null when a stop has no hub. Errors are swallowed and the
    // subscription sits in defaultBag, so stopUpdates does not cancel it.
    private fun syncAdvertisements() {
        syncAdvertisementsUseCase.execute(
            getNordaVanUI.value.serviceType.toAdvertisementVertical(),
            getNordaVanUI.value.allStopsInOrder,
            currentNordaVanUI().origin?.hub?.id,
            currentNordaVanUI().destination?.hub?.id
        )
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .addTo(disposeBags.defaultBag())
    }

    // Errors are swallowed, and the subscription is not added to any of this class's dispose bags,
    // so disposing them does not cancel it.
    private fun terminateJourneyLocally() {
        terminateCurrentJourneyLocally.execute()
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .fireAndForget()
    }

    // With no promo code the Completable completes at once. Redemption errors are swallowed, so
    // loadCheckout always goes on to load the configuration after this.
    private fun claimVoucher(): Completable {
        val voucherCode = getNordaVanUI.value.promocodeToClaim ?: return Completable.complete()
        return claimVoucherUseCase.redeem(voucherCode).onErrorComplete()
    }

    private fun ServiceType.toAdvertisementVertical(): AdvertisementVertical =
        when (this) {
            ServiceType.Delivery -> AdvertisementVertical.LOGISTICS
            else -> AdvertisementVertical.RIDE_HAILING
        }

    // Saves each emitted stops list to the draft. ignoreElements means only completion or an error
    // reaches onNordaVanUIChanged.
    private fun loadStops(nordaVanUI: NordaVanUI): Completable =
        getStop.stopsForJourney(nordaVanUI)
            .doOnNext { saveNordaVanUI.withStops(it) }
            .ignoreElements()

    // The tap is tracked before anything else. If the selected tariff carries a popup, only the
    // popup is shown and creation is not started here.
    private fun onConfirmClicked() {
        trackConfirmTapped()
        if (currentNordaVanUI().estimateTariff?.popupDisplay != null) {
            createJourneyViewModel.showPopup(currentNordaVanUI().estimateTariff!!.popupDisplay!!)
            return
        }
        createJourney(true)
    }

    private fun trackCheckoutViewed() {
        analyticsService.track(
            JourneyAnalyticsEvent.CheckoutView(
                currentNordaVanUI().allStopsInOrder.size,
                currentNordaVanUI().serviceType.value,
                currentNordaVanUI().homeService?.id?.value
            )
        )
    }

    private fun onPaymentMethodSelected() {
        showSummaryLoading()
        refresh(false)
    }

    // The default forces the add-new flow; openPayments() in onModuleInteraction and handleAction
    // rely on it.
    private fun openPayments(forceAddNew: Boolean = true) {
        checkoutNavigator.goToPayments(
            currentNordaVanUI().estimateTariff?.id,
            forceAddNew,
            PaymentsScreen.EntryPoint.JOURNEY_CHECKOUT
        )
    }

    // Unlike navigateBack, this never resets the draft to default. It only drops the checkout
    // state before going home.
    private fun backToHome() {
        resetNordaVanUI.removeState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
        travelStateNavigator.navigateTo(TravelState.HomeState)
    }

    // A TimeoutException shows the timeout dialog and tracks a timeout event; any other error
    // shows the generic SCA error dialog. Both paths then track the error view, so a timeout sends
    // two analytics events.
    private fun handleNordaVanError(
        nordaVan: NordaVan?,
        error: Throwable,
        action: RecoveryAction
    ) {
        if (error is TimeoutException) {
            emitEvent(Event.ShowSCATimeoutDialog(nordaVan, action), true)
            analyticsService.track(NordaVanAnalyticsEvent.AuthenticationTimeoutEvent(nordaVan?.id, action))
        } else {
            emitEvent(Event.ShowSCAErrorDialog(nordaVan, action), true)
        }
        analyticsService.track(NordaVanAnalyticsEvent.AuthenticationErrorViewEvent(nordaVan?.id, action))
    }

    // The error code is sent only for RefinementsException; any other error is tracked with a null
    // code.
    private fun trackRefinementsError(error: Throwable) {
        analyticsService.track(JourneyAnalyticsEvent.CheckoutRefinementError((error as? RefinementsException)?.errorCode))
    }

    // Maps creation events to screen reactions; events not listed are ignored. Generic and
    // no-vehicle errors turn the screen into the retry state rather than leaving it.
    private fun handleCreateJourneyEvent(event: CreateJourneyEvent) {
        when (event) {
            CreateJourneyEvent.NoVehicleTypeCreationError, CreateJourneyEvent.ShowGenericCreationError -> showEstimationError()
            CreateJourneyEvent.OnLowPrecisionError -> goToConfirmPickup(RefreshReason.LOW_ACCURACY)
            CreateJourneyEvent.OnPickUpConfirmationRequired -> goToConfirmPickup(RefreshReason.ESTIMATED_ORIGIN_CHANGED)
            CreateJourneyEvent.OnConfirmPriceRequired ->
                travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhConfirmPriceState)
            CreateJourneyEvent.OnConfirmPriceNotNeeded, CreateJourneyEvent.OnChargeCodeCompleted -> createJourney(false)
            is CreateJourneyEvent.OnNoSelectedPaymentMethodError -> openPaymentMethodSelector()
            CreateJourneyEvent.OnChargeCodeCancelled, CreateJourneyEvent.OnGpayProcessCancelled -> onNordaVanCancelled()
            is CreateJourneyEvent.NordaVanError -> {
                // PSD2 authentication errors and QuaneVan errors leave the creation state
                // untouched; every other creation error resets it.
                if (!event.error.isHandledByCreateJourney()) {
                    handleBackNavigation()
                }
            }
            // Resets the creation state before sending the event, so the error is shown on an idle
            // screen.
            CreateJourneyEvent.ShowProductNoLongerAvailableError -> {
                handleBackNavigation()
                sendEvent(Event.ShowProductNoLongerAvailableError)
            }
            CreateJourneyEvent.OnAuctionMinPriceChanged -> {
                handleBackNavigation()
                sendEvent(Event.ShowAuctionMinPriceChangedError)
            }
            else -> Unit
        }
    }

    // Looks the product up in the draft's account product list. If the list or the product is
    // missing, nothing is saved. Otherwise the estimate fields and the product's service type are
    // written to the draft.
    private fun saveSelectedProduct(productId: String) {
        val products = currentNordaVanUI().accountState?.productList ?: return
        val product = products.firstOrNull { it.id == productId } ?: return
        saveNordaVanUI.withEstimate(
            product,
            product.ttlInSeconds,
            Date(product.receivedAtLocalTime),
            product.keepPriceRadio,
            product.formattedPrice,
            product.finalPrice,
            product.currency,
            product.hasSurge,
            product.paymentConfig,
            product.noisyOptimus
        )
        saveNordaVanUI.withServiceType(product.serviceType)
    }

    // These two error types are the ones the NordaVanError branch leaves unhandled; PSD2 errors
    // reach handleError.
    private fun Throwable.isHandledByCreateJourney(): Boolean =
        this is NordaVanException.AuthenticationError.Psd2AuthenticationError ||
            this is QuaneVan

    // The plural resource takes waitingTimeInMinutes both as the quantity and as the format
    // argument; 5 minutes selects the plural form for 5 and prints 5. isWaitingForTos makes later
    // countdown ticks keep this wait text (see showCountdownState). The permission prompt is
    // offered only when notifications are off and a permission is required.
    private fun showTosWaitButton() {
        val showEnableNotifications =
            !notificationsManager.areNotificationsAllowed() && notificationsManager.isPermissionRequired()
        setState(
            stateFlow.value.copy(
                primaryButtonText = resourcesProvider.getQuantityString(
                    R.plurals.tos_wait_for_order_button,
                    stateFlow.value.waitingTimeInMinutes.toInt(),
                    stateFlow.value.waitingTimeInMinutes.toInt()
                ),
                showWaitingTimeDialog = true,
                isWaitingForTos = true,
                hasToAskForPermissionsOnWaitingTimeDialog = showEnableNotifications
            )
        )
    }

    // Records checkout as the source screen before navigating. With the focus flag set, it also
    // saves a view state asking the stops screen to focus the destination.
    private fun openStops(shouldOpenWithFocus: Boolean = false) {
        saveNordaVanUI.withSourceState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
        if (shouldOpenWithFocus) {
            viewStateSaver.saveViewState(StopsFocusState::class, StopsFocusState(StopsFocus.DESTINATION))
        }
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }

    // With no selected tariff, the credit flag defaults to true and the id and service type are
    // null. The two callbacks re-estimate after an added or a selected method.
    private fun openPaymentMethodSelector() {
        checkoutNavigator.showPaymentMethodDialog(
            currentNordaVanUI().estimateTariff?.id,
            currentNordaVanUI().estimateTariff?.credit ?: true,
            currentNordaVanUI().estimateTariff?.serviceType,
            ::onPaymentMethodAdded,
            ::onPaymentMethodSelected
        )
    }

    // Clears the creation state and releases the estimation debouncer, which is the same release
    // onNordaVanUIChanged makes after loading stops. It does not navigate.
    fun handleBackNavigation() {
        resumed = false
        setCreatingJourney(false)
        estimationDebouncer.release()
    }

    // Replaces the origin or destination waiting for the device location with the current position
    private fun NordaVanUI.withDeviceLocation(): Observable<NordaVanUI> =
        Observable.just(this).flatMap { nordaVanUI ->
            if (nordaVanUI.requiresDeviceLocation) {
                // Only the first position is used. When both ends need the device location, the
                // origin branch wins and the destination is left unchanged. The save calls return
                // the updated draft, which becomes the emitted value.
                getDevicePosition.watchPosition(100f, 3L).take(1).map { point ->
                    when {
                        nordaVanUI.origin?.needsDeviceLocation == true ->
                            saveNordaVanUI.withOrigin(
                                nordaVanUI.origin!!.copy(devicePosition = point)
                            )
                        nordaVanUI.destination?.needsDeviceLocation == true ->
                            saveNordaVanUI.withDestination(
                                nordaVanUI.destination!!.copy(devicePosition = point)
                            )
                        else -> nordaVanUI
                    }
                }
            } else {
                Observable.just(nordaVanUI)
            }
        }

    // A null key, or a key RalroLorType does not recognise, does nothing. Errors from the use case
    // count as "don't show".
    private fun checkRalroLor(onboardingKey: String?) {
        if (onboardingKey != null) {
            val ralroLorType = RalroLorType.fromKey(onboardingKey)
            if (ralroLorType != null) {
                shouldShowRalroLorUseCase.executeAsync(ralroLorType)
                    .onErrorReturnItem(false)
                    .subscribe { shouldShow ->
                        if (shouldShow) {
                            openRalroLor(ralroLorType)
                        }
                    }
                    .addTo(disposeBags.defaultBag())
            }
        }
    }

    // Clearing the start time and removing the reservation tag means a later back press leaves the
    // screen instead of asking to discard changes. It then re-estimates for an immediate journey.
    fun removeReservation() {
        saveNordaVanUI.withStartTime(null)
        backActionCoordinator.removeTag(BackAction.BACK_ACTION_RESERVATION)
        estimate()
    }

    // If stopUpdates left the debouncer held, this re-runs onNordaVanUIChanged on the current
    // draft first. That reloads the stops and releases the debouncer once they load, so the work
    // estimate submits can run.
    fun refresh(forceRecalculation: Boolean = false) {
        if (estimationDebouncer.isHeld()) {
            onNordaVanUIChanged(currentNordaVanUI())
        }
        estimate(forceRecalculation)
    }

    // Goes to the recorded previous screen, or home when none was recorded. Going back to the
    // stops screen or the GalmeTra screen removes only the checkout state and writes the
    // reservation date back, so a booked time survives. Any other destination resets the whole
    // draft to default.
    fun navigateBack() {
        val nordaVanUI = getNordaVanUI.value
        val previousState = nordaVanUI.selectedScreen
        val reservationDate = nordaVanUI.scheduledDate
        // Used only when no previous state was recorded: the home screen, which also lists the services.
        val fallbackState = TravelState.HomeState
        val destination = previousState ?: fallbackState
        when (destination) {
            TravelState.RhUiState.RhIdleUiState.RhGalmeTraState -> {
                resetNordaVanUI.removeState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
                saveNordaVanUI.withStartTime(reservationDate)
            }
            TravelState.RhUiState.RhIdleUiState.RhDravaTecStopsState -> {
                resetNordaVanUI.removeState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
                saveNordaVanUI.withStartTime(reservationDate)
            }
            else -> resetNordaVanUI.resetToDefault()
        }
        travelStateNavigator.navigateTo(destination)
    }

    // Returns null when no date is scheduled; otherwise formats with RESERVATION_DATE_PATTERN.
    fun formattedReservationDate(): String? {
        val reservationDateTime = getNordaVanUI.value.scheduledDate
        return reservationDateTime?.format(RESERVATION_DATE_PATTERN)
    }

    // Entries appear in this order: guest rider (only when riding for someone else), reservation
    // date, then stops. Index 0 is labelled origin, the last index destination, and the rest
    // intermediate. With a single stop, 0 equals lastIndex and the when takes the 0 branch, so it
    // shows only as origin. With no stops, no stop entries are added.
    fun buildSummaryItems(): ImmutableList<SummaryItem> {
        val riderInfo = riderInfo()
        val reservationItem = formattedReservationDate()
        return buildList {
            if (riderInfo.isGuest) {
                add(
                    SummaryItem(
                        R.drawable.ic_avatar_placeholder_32,
                        resourcesProvider.getString(R.string.edit_journey_rider_top_selector_content),
                        riderInfo.name
                    )
                )
            }
            if (reservationItem != null) {
                add(
                    SummaryItem(
                        R.drawable.ic_calendar_16,
                        resourcesProvider.getString(R.string.reservation),
                        reservationItem
                    )
                )
            }
            val lastStopIndex = currentNordaVanUI().allStopsInOrder.lastIndex
            currentNordaVanUI().allStopsInOrder.forEachIndexed { index, stop ->
                when (index) {
                    0 -> add(
                        SummaryItem(
                            R.drawable.ic_route_origin_ball,
                            resourcesProvider.getString(R.string.generic_origin),
                            stop.title.orEmpty()
                        )
                    )
                    lastStopIndex -> add(
                        SummaryItem(
                            R.drawable.ic_route_destination_ball,
                            resourcesProvider.getString(R.string.generic_destination),
                            stop.title.orEmpty()
                        )
                    )
                    else -> add(
                        SummaryItem(
                            R.drawable.ic_route_stop_ball,
                            resourcesProvider.getString(R.string.user_journey_intermediate_stop_label),
                            stop.title.orEmpty()
                        )
                    )
                }
            }
        }.toImmutableList()
    }

    // The work profile placeholder is inserted at index 0. A user with a work profile gets
    // [WorkProfile, PaymentPlaceholder, ProductsPlaceholder]; any other user gets
    // [PaymentPlaceholder, ProductsPlaceholder]. Later in-place patches find these entries by
    // type.
    fun buildEstimateItems(): SnapshotStateList<CheckoutVisualModule> {
        val items = SnapshotStateList<CheckoutVisualModule>()
        items.add(CheckoutVisualModule.PaymentPlaceholder)
        if (getCurrentUser.getCurrentUser().hasWorkProfile) {
            items.add(0, CheckoutVisualModule.WorkProfile(isLoading = true, options = persistentListOf()))
        }
        items.add(CheckoutVisualModule.ProductsPlaceholder)
        return items
    }

    fun onTosWaitDialogConfirmed() {
        setState(stateFlow.value.copy(showWaitingTimeDialog = false))
        requestNotificationPermission()
    }

    // If any product has a missing or blank group id, no event is sent. An empty list passes that
    // check and sends an event with no products. The timestamp is the time of the call, and errors
    // are swallowed.
    fun sendProductSelectedEvent(productId: String) {
        val products = currentNordaVanUI().accountState?.productList ?: emptyList()
        if (products.any { it.groupId.isNullOrBlank() }) {
            return
        }
        val event = CydazaEvent.PreOrderEstimationEvent(
            products,
            productId,
            currentNordaVanUI().allStopsInOrder,
            Date(),
            currentNordaVanUI().journeyType.value,
            getCurrentUser.getCurrentUser().id
        )
        sendCydazaEvent.track(event)
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .fireAndForget()
    }

    fun buildMapStops(): ImmutableList<MapStop> =
        currentNordaVanUI().allStopsInOrder.map { stop ->
            MapStop(stop.title.orEmpty(), LatLng(stop.point.latitude, stop.point.longitude))
        }.toImmutableList()

    // The timer length is (expiresAt − createdAt) − (now − receivedAtLocalTime), floored at 0. For
    // example, expiry 300000 ms after creation, received 60000 ms ago, gives 240000 ms; received
    // 400000 ms ago gives 0, so it fires at once. A null expiry cancels the old timer and starts
    // none. When the timer fires, loadCheckout runs without forcing recalculation.
    fun startProductsExpirationTimer(module: CheckoutModule.ProductsModule) {
        disposeBags.disposeBag(PRODUCTS_EXPIRATION_TIMER_DISPOSE_BAG)
        val expiresAt = module.expiredAt ?: return
        val interval = (expiresAt.time - module.createdAt.time - (Date().time - module.receivedAtLocalTime))
            .coerceAtLeast(0L)
        timeMachine.timer2(interval, TimeUnit.MILLISECONDS)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {},
                onNext = { loadCheckout() } // refresh estimation when it expires
            )
            .addTo(disposeBags.bagFor(PRODUCTS_EXPIRATION_TIMER_DISPOSE_BAG))
    }

    // The draft values are read once when the call is made, but the filter reads the draft again
    // at each emission.
    fun loadCheckoutConfiguration(forceRecalculation: Boolean): Observable<CheckoutConfiguration> =
        getCheckoutConfiguration.execute(
            currentNordaVanUI().scheduledDate,
            currentNordaVanUI().allStopsInOrder,
            currentNordaVanUI().serviceType,
            forceRecalculation = forceRecalculation,
            productGroupId = currentNordaVanUI().homeService?.id?.value,
        ).filter { currentNordaVanUI().isCheckoutActive }

    // When the reservation tag is on top, the rider is asked to discard the reservation change
    // instead of leaving. Otherwise the tap is tracked and navigateBack runs.
    fun onBackPressed() {
        when (backActionCoordinator.peekTag()) {
            BackAction.BACK_ACTION_RESERVATION -> sendEvent(Event.ShowDiscardReservationChangesDialog)
            else -> {
                analyticsService.track(JourneyAnalyticsEvent.CheckoutBackTap())
                navigateBack()
            }
        }
    }

    // The visibility events are inverted: when the products module is visible, the floating
    // product summary is hidden, and likewise for the payment method floating button.
    fun onModuleInteraction(event: CheckoutVisualModule.Event) {
        when (event) {
            is CheckoutVisualModule.Event.WorkProfileChanged -> {
                setWorkProfileActive(event.withWorkProfile)
                trackWorkProfileToggled(event.withWorkProfile)
            }
            is CheckoutVisualModule.Event.AddPaymentMethodClicked -> {
                val gateway = event.gateway
                // A missing gateway opens the payments screen with the add-new default; the tap is
                // tracked in both cases.
                if (gateway != null) {
                    addPaymentMethod(gateway)
                } else {
                    openPayments()
                }
                trackAddPaymentMethodTapped(gateway)
            }
            is CheckoutVisualModule.Event.SelectPaymentMethodClicked -> openPaymentMethodSelector()
            is CheckoutVisualModule.Event.PaymentMethodClicked -> {
                openPaymentMethodSelector()
                trackPaymentMethodTapped(event.gatewayType)
            }
            is CheckoutVisualModule.Event.MapRouteClicked -> {
                setState(stateFlow.value.copy(showRouteDialog = true))
                trackMapTapped(event.size)
            }
            is CheckoutVisualModule.Event.BannerClicked -> openDeeplink(event.deeplink)
            is CheckoutVisualModule.Event.ProductSelected -> onProductClicked(event.product)
            is CheckoutVisualModule.Event.AuctionAmountChanged -> updateProductAmount(event.productId, event.newAmount)
            is CheckoutVisualModule.Event.MapMoving ->
                setState(stateFlow.value.copy(isMapMoving = event.moving))
            is CheckoutVisualModule.Event.ProductVisibilityChanged ->
                setState(stateFlow.value.copy(showProductSummary = !event.visible))
            is CheckoutVisualModule.Event.PaymentMethodVisibilityChanged ->
                setState(stateFlow.value.copy(showPaymentFloatingButton = !event.visible))
        }
    }

    // Order of steps: analytics, emitInitialState, then a single state with products loading and
    // placeholder modules. The reservation state and the "order now" text both depend only on
    // whether a scheduled date exists. Products arrive later, when estimate runs.
    fun initialize() {
        trackCheckoutViewed()
        emitInitialState()
        val state = stateFlow.value
        val buttonText = getButtonText(isAsap = isTodayReservation())
        setState(
            state.copy(
                areProductsLoading = true,
                reservationState = if (isReservationMode()) {
                    CheckoutV5State.ReservationState.Selected
                } else {
                    CheckoutV5State.ReservationState.Available
                },
                primaryButtonText = buttonText,
                mapEntries = buildSummaryItems(),
                stops = buildMapStops(),
                modules = buildEstimateItems()
            )
        )
    }

    // The events are handled only while the returned flow is collected.
    fun createJourneyEvents(): Flow<CreateJourneyEvent> =
        createJourneyViewModel.eventFlow.onEach(::handleCreateJourneyEvent)

    // A null disclaimer clears the shown one.
    fun showDisclaimer(disclaimer: CheckoutConfiguration.Disclaimer?) {
        setState(
            stateFlow.value.copy(
                disclaimer = if (disclaimer != null) {
                    CheckoutV5State.Disclaimer(disclaimer.text, disclaimer.style.toDisclaimerStyle())
                } else {
                    null
                }
            )
        )
    }

    // Performs the same disposal as onCleared, without the lifecycle super call. It cancels every
    // named bag and the default bag.
    fun clearSubscriptions() {
        estimationDebouncer.clear()
        disposeBags.disposeAll()
    }

    // Payment status is checked first, so RequireSelection with a special vehicle still shows
    // "select payment method". The special and auction texts apply only to immediate journeys. Any
    // reservation with no payment requirement gets the confirm-reserve text.
    fun getButtonText(
        paymentStatus: PaymentStatus = PaymentStatus.None,
        isSpecialVehicle: Boolean = false,
        isAuction: Boolean = false,
        isAsap: Boolean
    ): String {
        return when {
            paymentStatus == PaymentStatus.RequireAddition -> resourcesProvider.getString(R.string.payments_selector_add_payment_method)
            paymentStatus == PaymentStatus.RequireSelection -> resourcesProvider.getString(R.string.select_payment_method)
            isAsap && isSpecialVehicle -> resourcesProvider.getString(R.string.vehicle_selector_special_vehicle_button_text)
            isAsap && isAuction -> resourcesProvider.getString(R.string.vehicle_selector_order_now_auction)
            isAsap -> resourcesProvider.getString(R.string.vehicle_selector_order_now)
            else -> resourcesProvider.getString(R.string.vehicle_selection_confirm_reserve)
        }
    }

    fun onTosWaitDialogDismissed() {
        setState(stateFlow.value.copy(showWaitingTimeDialog = false))
    }

    // Modules that toJourneyUiModel maps to null are dropped. The list is replaced in place, so it
    // is the same object the state already holds.
    fun updateModules(modules: List<CheckoutModule>) {
        val checkoutScreenItems = modules.mapNotNull {
            it.toJourneyUiModel(currentNordaVanUI())
        }
        stateFlow.value.modules.clear()
        stateFlow.value.modules.addAll(checkoutScreenItems)
    }

    fun onEditDestinationClicked() {
        setState(stateFlow.value.copy(showRouteDialog = false))
        openStops()
    }

    // Swaps the payment method module for its placeholder in place; if there is no such module,
    // nothing changes.
    fun showSummaryLoading() {
        val state = stateFlow.value
        val index = state.modules.indexOfFirst { it is CheckoutVisualModule.PaymentMethod }
        if (index != -1) {
            state.modules[index] = CheckoutVisualModule.PaymentPlaceholder
        }
    }

    // Special and auction products can't be reserved. Any other product shows Selected when a date
    // is scheduled and Available otherwise.
    fun selectedServiceState(
        isSpecialVehicle: Boolean,
        isAuction: Boolean
    ): CheckoutV5State.ReservationState {
        if (!isSpecialVehicle && !isAuction) {
            return if (isReservationMode()) {
                CheckoutV5State.ReservationState.Selected
            } else {
                CheckoutV5State.ReservationState.Available
            }
        }
        return CheckoutV5State.ReservationState.Unavailable
    }

    fun onConfigurationError() {
        showEstimationError()
        analyticsService.track(CheckoutEvent.ErrorView("generic"))
    }

    // A set ralnoRio makes the rider a guest with that name and no avatar; otherwise the current
    // user's name and avatar are used.
    fun riderInfo(): RiderInfo {
        val ralnoRio = getNordaVanUI.value.ralnoRio
        val user = getCurrentUser.getCurrentUser()
        if (ralnoRio != null) {
            return RiderInfo(ralnoRio.riderName, true)
        }
        return RiderInfo(user.name, false, user.avatarURL)
    }

    // Preference order: the product saved in the popped selection view state, then the currently
    // selected tariff, then the first product that is not a special vehicle, then the first
    // product. products.first() throws on an empty list, so callers must pass a non-empty list.
    fun preselectedProduct(products: List<CheckoutProduct>): CheckoutProduct {
        val selection = viewStateLoader.popViewState<ViewState>(ProductSelectionViewState::class) as ProductSelection?
        val savedProductId = selection?.productId
        return products.firstOrNull { it.id == savedProductId }
            ?: products.firstOrNull { it.id == currentNordaVanUI().estimateTariff?.id }
            ?: products.firstOrNull { !it.isSpecialVehicle }
            ?: products.first()
    }

    // This is the tap path. It marks the product selected in the Products module, saves it to the
    // draft, tracks it and shows its summary. The footer action becomes Order, and the auction
    // case is detected through product.auction. The compliance countdown then restarts.
    fun selectProduct(product: ProductItem) {
        val state = stateFlow.value
        val index = state.modules.indexOfFirst { it is CheckoutVisualModule.Products }
        if (index != -1) {
            val productsModule = state.modules[index] as CheckoutVisualModule.Products
            state.modules[index] = productsModule.copy(selected = product.id)
        }
        saveSelectedProduct(product.id)
        sendProductSelectedEvent(product.id)
        updateProductSummary(product.id)
        val currentState = stateFlow.value
        val footerAction = CheckoutV5State.PrimaryAction.Order
        val buttonText = getButtonText(
            isSpecialVehicle = product.isSpecialVehicle,
            isAuction = product.auction != null,
            isAsap = isTodayReservation()
        )
        setState(
            currentState.copy(
                primaryActionLoading = false,
                reservationState = selectedServiceState(product.isSpecialVehicle, product.auction != null),
                primaryButtonText = buttonText,
                primaryAction = footerAction
            )
        )
        startTosCountdown(
            product.remainingTime,
            product.receivedAtLocalTime,
            product.isSpecialVehicle,
            product.auction != null
        )
        checkRalroLor(product.onboardingKey)
    }

    fun onTosWaitDialogClosed() {
        setState(stateFlow.value.copy(showWaitingTimeDialog = false))
    }

    fun trackAddPaymentMethodTapped(gateway: String?) {
        analyticsService.track(
            CheckoutEvent.AddPaymentMethodTap(gateway, currentNordaVanUI().estimateTariff?.groupId)
        )
    }

    // Holds the debouncer and cancels estimation, refinements, countdown and expiry timer. Work in
    // defaultBag and in the SCA and ID verification bags keeps running.
    fun stopUpdates() {
        estimationDebouncer.hold()
        disposeBags.disposeBag(ESTIMATION_DISPOSE_BAG)
        disposeBags.disposeBag(REFINEMENTS_DISPOSE_BAG)
        disposeBags.disposeBag(TOS_COUNTDOWN_DISPOSE_BAG)
        disposeBags.disposeBag(PRODUCTS_EXPIRATION_TIMER_DISPOSE_BAG)
    }

    fun trackConfigurationLoaded(checkoutConfiguration: CheckoutConfiguration) {
        analyticsService.track(
            CheckoutEvent.JourneyEstimationEvent(
                checkoutConfiguration.regionId,
                checkoutConfiguration.type.toString(),
                checkoutConfiguration.modules,
                currentNordaVanUI(),
                getCurrentUser.getCurrentUser().userPaymentMethod
            )
        )
    }

    fun onPriceBreakdownClosed() {
        setState(stateFlow.value.copy(showTotalBreakDownDialog = false))
    }

    // Sends the current visual modules together with the draft and the user's payment method.
    fun trackConfirmTapped() {
        val nordaVanUI = currentNordaVanUI()
        val requestId = currentNordaVanUI().note
        val modules = stateFlow.value.modules
        val userPaymentMethod = getCurrentUser.getCurrentUser().userPaymentMethod
        analyticsService.track(CheckoutEvent.JourneyOrderEvent(requestId, modules, nordaVanUI, userPaymentMethod))
    }

    // The Error action tracks the retry tap and re-estimates without forcing recalculation. The
    // TOS action shows the wait dialog instead of ordering.
    fun handleAction(action: CheckoutV5State.PrimaryAction) {
        when (action) {
            is CheckoutV5State.PrimaryAction.Order -> onConfirmClicked()
            is CheckoutV5State.PrimaryAction.AddPaymentMethod -> openPayments()
            is CheckoutV5State.PrimaryAction.SelectPaymentMethod -> openPaymentMethodSelector()
            is CheckoutV5State.PrimaryAction.TOS -> showTosWaitButton()
            is CheckoutV5State.PrimaryAction.Error -> {
                analyticsService.track(JourneyAnalyticsEvent.CheckoutErrorCtaTap("generic"))
                refresh()
            }
            is CheckoutV5State.PrimaryAction.Action -> handleFooterAction(action.actionId, action.deeplink)
        }
    }

    fun trackPaymentMethodTapped(gateway: String?) {
        analyticsService.track(
            CheckoutEvent.PaymentMethodTap(gateway, currentNordaVanUI().estimateTariff?.groupId)
        )
    }

    fun onProductDetailsClosed() {
        setState(stateFlow.value.copy(showProductDataDialog = false))
    }

    fun trackPriceInfoTapped() {
        analyticsService.track(
            CheckoutEvent.TotalInfoTap(
                currentNordaVanUI().estimateTariff?.groupId,
                currentNordaVanUI().estimateTariff
            )
        )
    }

    // Tapping the product that is already selected opens its details dialog; any other product
    // becomes the selection.
    fun onProductClicked(product: ProductItem) {
        if (product.id == currentNordaVanUI().estimateTariff?.id) {
            setState(stateFlow.value.copy(showProductDataDialog = true))
            return
        }
        selectProduct(product)
    }

    // Known action ids are handled first. For an unknown id, a deeplink is routed inside the app;
    // with no deeplink, nothing happens.
    fun handleFooterAction(actionId: String, deeplink: String?) {
        when (actionId) {
            CheckoutActionId.OPEN_PAYMENT_METHODS_ACTION_ID.key -> openPaymentMethodSelector()
            CheckoutActionId.OPEN_SET_ADDRESS_ACTION_ID.key -> openStops()
            CheckoutActionId.OPEN_RESERVE_PICKER_ACTION_ID.key -> showReservationPicker()
            CheckoutActionId.BACK_TO_HOME_ACTION_ID.key -> backToHome()
            else -> {
                if (deeplink != null) {
                    appRouter.routeInternally(Uri.parse(deeplink))
                }
            }
        }
    }

    fun trackMapTapped(size: String) {
        analyticsService.track(CheckoutEvent.RouteTap(size, currentNordaVanUI().estimateTariff?.groupId))
    }

    fun trackWorkProfileToggled(isWorkModeSelected: Boolean) {
        analyticsService.track(
            CheckoutEvent.ProfileSwitchTap(isWorkModeSelected, currentNordaVanUI().estimateTariff?.groupId)
        )
    }

    // Deeplinks that the parser recognises as wallet links open the wallet directly; every other
    // non-null link is routed inside the app.
    fun openDeeplink(deeplink: String?) {
        if (deeplink == null) {
            return
        }
        if (CheckoutDeeplinkParser.parse(deeplink) is CheckoutDeeplink.Wallet) {
            checkoutNavigator.openWallet()
            return
        }
        appRouter.routeInternally(Uri.parse(deeplink))
    }

    fun onNordaVanErrorShown(nordaVan: NordaVan?, action: RecoveryAction) {
        analyticsService.track(NordaVanAnalyticsEvent.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    // Cancels any earlier countdown. A null remaining time shows the default footer at once.
    // Otherwise, Ready shows the default footer and Active shows the remaining minutes. Errors are
    // only logged, which leaves the footer as it was.
    fun startTosCountdown(
        remainingTime: Long?,
        receivedAtLocalTime: Long,
        isSpecialProduct: Boolean,
        isAuctionProduct: Boolean
    ) {
        disposeBags.disposeBag(TOS_COUNTDOWN_DISPOSE_BAG)
        if (remainingTime != null) {
            setupTosCountdownUseCase.countdownStates(remainingTime, receivedAtLocalTime)
                .applySchedulers(threadScheduler)
                .subscribeBy(
                    onError = { logger().error("tosCountdown unexpected error") },
                    onNext = { countdown ->
                        when (countdown) {
                            TosCountdown.Ready -> showDefaultState(isSpecialProduct, isAuctionProduct)
                            is TosCountdown.Active -> showCountdownState(
                                isSpecialProduct,
                                isAuctionProduct,
                                countdown.remainingTime
                            )
                        }
                    }
                )
                .addTo(disposeBags.bagFor(TOS_COUNTDOWN_DISPOSE_BAG))
            return
        }
        showDefaultState(isSpecialProduct, isAuctionProduct)
    }

    fun onNordaVanErrorActionClicked(nordaVan: NordaVan?, action: RecoveryAction) {
        analyticsService.trackNordaVanErrorActionClicked(nordaVan, action)
    }

    // Missing title, image and price become empty strings. The summary is null when showSummary is
    // false, and the details are null without a description. In the breakdown, Total-kind rows are
    // flagged and Discount rows get the discount accent; a null breakdown list becomes empty.
    fun updateProductSummary(productId: String, showSummary: Boolean = true) {
        val products = currentNordaVanUI().accountState?.productList ?: return
        val product = products.firstOrNull { it.id == productId } ?: return
        val state = stateFlow.value
        val summary = ProductSummary(
            product.summaryTitle ?: "",
            product.summaryDescription,
            product.summaryImageUrl ?: "",
            product.formattedPrice ?: ""
        )
        val productSummary = if (showSummary) summary else null
        val description = product.description
        val productDescription = if (description != null) ProductData(product.name, description) else null
        val breakdown = product.priceBreakdowns?.map { breakdown ->
            BreakdownItem(
                breakdown.concept ?: "",
                breakdown.total ?: "",
                breakdown.kind is SupplementType.Total,
                if (breakdown.kind is SupplementType.Discount) BreakdownItem.PriceBreakdownItemAccent.Discount else BreakdownItem.PriceBreakdownItemAccent.Primary,
                breakdown.infoAlert?.let { (title, message) -> BreakdownInfo(title, message) }
            )
        }
        setState(
            state.copy(
                priceBreakDownSelected = (breakdown ?: emptyList()).toImmutableList(),
                selectedProductSummaryData = productSummary,
                selectedProductData = productDescription
            )
        )
    }

    // A null date is ignored, including its tracking. Pushing the reservation tag makes the next
    // back press ask whether to discard the change. The screen then re-estimates for the new date.
    fun onReservationDateSelected(onDate: Date?) {
        if (onDate != null) {
            analyticsService.track(CheckoutEvent.ReservationDataContinueTap())
            saveNordaVanUI.withStartTime(onDate)
            backActionCoordinator.pushTag(BackAction.BACK_ACTION_RESERVATION)
            setState(stateFlow.value.copy(reservationState = CheckoutV5State.ReservationState.Selected))
            estimate()
        }
    }

    fun onReservationClicked() {
        analyticsService.track(CheckoutEvent.ReservationTap())
        showReservationPicker()
    }

    // A polyline that fails to decode gives a null route instead of an exception. Map stops come
    // from the module, not the draft; latLng index 0 is used as latitude and index 1 as longitude.
    fun showMap(module: CheckoutModule.MapModule) {
        val polyline = module.routePath
        var route: ImmutableList<LatLng>? = null
        if (polyline != null) {
            route = runCatching { PolylineDecoder.decode(polyline).toImmutableList() }.getOrNull()
        }
        val state = stateFlow.value
        val isExtraSmall = module.size == CheckoutModule.MapModule.MapSize.ExtraSmall
        val mapStops = module.stops.map { stop ->
            MapStop(stop.nameOrAddress.orEmpty(), LatLng(stop.latLng[0], stop.latLng[1]))
        }.toImmutableList()
        setState(
            state.copy(
                isMapExtraSmall = isExtraSmall,
                mapEntries = buildSummaryItems(),
                route = route,
                stops = mapStops
            )
        )
    }

    // Order of steps: the pending action runs first, then the SCA and ID verification
    // subscriptions start. After that, routeNordaVan gets two callbacks. The first requests
    // creation for the given journey with the footer loading. The second terminates the journey
    // locally and resets.
    override fun onResume() {
        super.onResume()
        handlePendingAction()
        observeErrors()
        subscribeToVerificationState()
        routeNordaVan(
            { nordaVan ->
                setCreatingJourney(true)
                resumed = true
                createJourneyViewModel.requestCreateJourney(nordaVan)
            },
            {
                terminateJourneyLocally()
                handleBackNavigation()
            }
        )
    }

    // A missing button subtitle is passed as an empty string; the action keeps the module's id and
    // deeplink.
    fun showActionFooter(module: CheckoutModule.Action) {
        setState(
            stateFlow.value.copy(
                areProductsLoading = false,
                primaryButtonText = module.button.title,
                primaryAction = CheckoutV5State.PrimaryAction.Action(
                    module.actionId,
                    module.button.subtitle ?: "",
                    module.button.deeplink
                )
            )
        )
    }

    // Saves the products and picks the preselection before touching the module. When a payment
    // method must be added or selected, the Products module shows no selection and is disabled;
    // otherwise the preselected product is marked. The loading flags and the waiting flag are
    // cleared before applySelectedProduct sets the footer.
    fun showProducts(module: CheckoutModule.ProductsModule, regionId: String?, paymentStatus: PaymentStatus) {
        saveNordaVanUI.withProducts(regionId, module.products)
        val selected = preselectedProduct(module.products)
        startProductsExpirationTimer(module)
        val requiresPayment = paymentStatus != PaymentStatus.None
        val state = stateFlow.value
        val index = state.modules.indexOfFirst { it is CheckoutVisualModule.Products }
        if (index != -1) {
            val productsModule = state.modules[index] as CheckoutVisualModule.Products
            state.modules[index] = productsModule.copy(
                selected = if (requiresPayment) null else selected.id,
                moduleEnabled = !requiresPayment
            )
        }
        setState(
            stateFlow.value.copy(
                areProductsLoading = false,
                primaryActionLoading = false,
                isWaitingForTos = false
            )
        )
        applySelectedProduct(selected, paymentStatus)
    }

    // The default invoice is saved only when the user's work profile has one. The work profile
    // module's isPersonal becomes the opposite of the toggle, and a new estimate follows.
    fun setWorkProfileActive(isWorkProfileActive: Boolean) {
        updateWorkProfile.setActive(isWorkProfileActive)
        getCurrentUser.getCurrentUser().workProfile?.defaultInvoiceId?.let {
            saveNordaVanUI.withWorkInvoice(isWorkProfileActive, it)
        }
        val state = stateFlow.value
        val index = state.modules.indexOfFirst { it is CheckoutVisualModule.WorkProfile }
        if (index != -1) {
            val workProfileModule = state.modules[index] as CheckoutVisualModule.WorkProfile
            state.modules[index] = workProfileModule.copy(isPersonal = !isWorkProfileActive)
        }
        estimate()
    }

    // While the rider waits, the label counts down the minutes; otherwise it keeps the normal
    // product text. The action is TOS either way, so a tap opens the wait dialog instead of
    // ordering.
    fun showCountdownState(
        isSpecialProduct: Boolean,
        isAuctionProduct: Boolean,
        remainingTimeMinutes: Long
    ) {
        val selectedServiceButtonLabel =
            if (stateFlow.value.isWaitingForTos) {
                resourcesProvider.getQuantityString(
                    R.plurals.tos_wait_for_order_button,
                    remainingTimeMinutes.toInt(),
                    remainingTimeMinutes.toInt()
                )
            } else {
                getButtonText(
                    isSpecialVehicle = isSpecialProduct,
                    isAuction = isAuctionProduct,
                    isAsap = isTodayReservation()
                )
            }
        setState(
            stateFlow.value.copy(
                primaryButtonText = selectedServiceButtonLabel,
                primaryAction = CheckoutV5State.PrimaryAction.TOS,
                waitingTimeInMinutes = remainingTimeMinutes
            )
        )
    }

    fun expandMap() {
        setState(stateFlow.value.copy(showRouteDialog = true))
        trackMapTapped(CheckoutModule.MapModule.MapSize.ExtraSmall.value)
    }

    // Payment status is read back from the current footer action. After a countdown the action is
    // TOS, so the status is None and the footer becomes Order. If no countdown ran and the footer
    // was AddPaymentMethod, it stays AddPaymentMethod. The waiting flags and minutes are reset.
    fun showDefaultState(
        isSpecialProduct: Boolean,
        isAuctionProduct: Boolean
    ) {
        val paymentStatus = when (stateFlow.value.primaryAction) {
            is CheckoutV5State.PrimaryAction.AddPaymentMethod -> PaymentStatus.RequireAddition
            is CheckoutV5State.PrimaryAction.SelectPaymentMethod -> PaymentStatus.RequireSelection
            else -> PaymentStatus.None
        }
        val state = stateFlow.value
        val buttonText = getButtonText(paymentStatus, isSpecialProduct, isAuctionProduct, isTodayReservation())
        val footerAction = when (paymentStatus) {
            PaymentStatus.RequireAddition -> CheckoutV5State.PrimaryAction.AddPaymentMethod
            PaymentStatus.RequireSelection -> CheckoutV5State.PrimaryAction.SelectPaymentMethod
            else -> CheckoutV5State.PrimaryAction.Order
        }
        setState(
            state.copy(
                primaryButtonText = buttonText,
                primaryAction = footerAction,
                showWaitingTimeDialog = false,
                isWaitingForTos = false,
                waitingTimeInMinutes = 0L
            )
        )
    }

    fun onMapClosed() {
        setState(stateFlow.value.copy(showRouteDialog = false))
    }

    override fun onCleared() {
        super.onCleared()
        disposeBags.disposeAll()
        estimationDebouncer.clear()
    }

    // True exactly when no date is scheduled, the opposite of isReservationMode.
    fun isTodayReservation(): Boolean {
        return getNordaVanUI.value.scheduledDate == null
    }

    // updateModules must run before showModules, because showProducts and the other in-place
    // patches look up the new visual modules by type.
    fun showConfiguration(checkoutConfiguration: CheckoutConfiguration) {
        updateModules(checkoutConfiguration.modules)
        showModules(checkoutConfiguration.regionId, checkoutConfiguration.modules)
        showDisclaimer(checkoutConfiguration.disclaimer)
        trackConfigurationLoaded(checkoutConfiguration)
    }

    // This is the path after a configuration loads. It differs from selectProduct in three ways.
    // The footer follows the payment status. The summary is hidden when payment is required.
    // Auction and remaining time come from auctionConfig and complianceInfo.
    fun applySelectedProduct(selected: CheckoutProduct, paymentStatus: PaymentStatus) {
        saveSelectedProduct(selected.id)
        sendProductSelectedEvent(selected.id)
        updateProductSummary(selected.id, paymentStatus == PaymentStatus.None)
        val state = stateFlow.value
        val footerAction = when (paymentStatus) {
            PaymentStatus.RequireAddition -> CheckoutV5State.PrimaryAction.AddPaymentMethod
            PaymentStatus.RequireSelection -> CheckoutV5State.PrimaryAction.SelectPaymentMethod
            else -> CheckoutV5State.PrimaryAction.Order
        }
        val buttonText = getButtonText(
            paymentStatus,
            selected.isSpecialVehicle,
            selected.auctionConfig != null,
            isTodayReservation()
        )
        setState(
            state.copy(
                primaryActionLoading = false,
                reservationState = selectedServiceState(selected.isSpecialVehicle, selected.auctionConfig != null),
                primaryButtonText = buttonText,
                primaryAction = footerAction
            )
        )
        startTosCountdown(
            selected.complianceInfo?.remainingTime,
            selected.receivedAtLocalTime,
            selected.isSpecialVehicle,
            selected.auctionConfig != null
        )
    }

    fun isReservationMode(): Boolean {
        return getNordaVanUI.value.scheduledDate != null
    }

    // After the interface's own handling, this tracks the view and starts PSD2 authentication.
    // Each emitted state re-requests creation of the same journey with that state. A failure shows
    // the matching dialog, terminates the journey locally and resets the creation state. The
    // subscription belongs to no bag.
    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        super<ScaErrorsHandler>.handleError(error)
        analyticsService.track(NordaVanAnalyticsEvent.AuthenticationViewEvent(error.nordaVan.id, error.psd2AuthenticationState))
        psd2Manager.start(error.psd2AuthenticationState, ScaFlow.CREATE_JOURNEY)
            .subscribeBy(
                onError = {
                    handleNordaVanError(error.nordaVan, it, resolveRecoveryAction(it))
                    terminateJourneyLocally()
                    handleBackNavigation()
                },
                onNext = {
                    createJourneyViewModel.requestCreateJourney(error.nordaVan.withPsd2State(it))
                }
            )
            .fireAndForget()
    }

    fun onPriceBreakdownClicked() {
        setState(stateFlow.value.copy(showTotalBreakDownDialog = true))
        trackPriceInfoTapped()
    }

    // Placeholders appear immediately, while checkout, refinements (not forced) and ads are
    // submitted through the debouncer; only checkout loading receives forceRecalculation.
    fun estimate(forceRecalculation: Boolean = false) {
        showLoadingProducts()
        estimationDebouncer.submit {
            loadCheckout(forceRecalculation)
            loadRefinements(onComplete = ::markRefinementsLoaded)
            syncAdvertisements()
        }
    }

    // Ignored while a creation request is active. It resolves the device location and loads the
    // stops, then releases the debouncer on completion. A location timeout sends a location error
    // event; any other failure shows the estimation error. Neither error path releases the
    // debouncer.
    fun onNordaVanUIChanged(nordaVanUI: NordaVanUI) {
        if (!resumed) {
            showLoadingProducts()
            nordaVanUI.withDeviceLocation()
                .flatMapCompletable { loadStops(it) }
                .applySchedulers(threadScheduler)
                .subscribeBy(
                    onError = {
                        if (it is TimeoutException) {
                            sendEvent(Event.ShowLocationError)
                        } else {
                            showEstimationError()
                        }
                    },
                    onComplete = { estimationDebouncer.release() }
                )
                .addTo(disposeBags.defaultBag())
        }
    }

    fun showModules(regionId: String?, modules: List<CheckoutModule>) {
        // Payment status is computed over every module before the loop, so a products module
        // listed before an add-payment module still sees RequireAddition. Add wins over select
        // when both are present.
        val paymentStatus = when {
            modules.any { it is CheckoutModule.AddPaymentMethodModule || it is CheckoutModule.AddPaymentMethodOptionsModule } ->
                PaymentStatus.RequireAddition
            modules.any { it is CheckoutModule.SelectPaymentMethodModule } -> PaymentStatus.RequireSelection
            else -> PaymentStatus.None
        }
        // Modules are applied in list order; a later Header overwrites an earlier subtitle.
        for (module in modules) {
            when (module) {
                is CheckoutModule.Header -> setState(stateFlow.value.copy(toolbarSubtitle = module.title))
                is CheckoutModule.MapModule -> showMap(module)
                is CheckoutModule.ProductsModule -> showProducts(module, regionId, paymentStatus)
                is CheckoutModule.Action -> showActionFooter(module)
                else -> Unit
            }
        }
    }

    // Disposes the previous estimation before subscribing. The voucher claim completes first, then
    // each configuration emission is shown. Any error is logged and turns the screen into the
    // retry state.
    fun loadCheckout(forceRecalculation: Boolean = false) {
        disposeBags.disposeBag(ESTIMATION_DISPOSE_BAG)
        claimVoucher().andThen(loadCheckoutConfiguration(forceRecalculation))
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {
                    logger().error(it, "Error loading checkout screen configuration")
                    onConfigurationError()
                },
                onNext = { configuration -> showConfiguration(configuration) }
            )
            .addTo(disposeBags.bagFor(ESTIMATION_DISPOSE_BAG))
    }

    companion object {
        /**
         * These names key disposeBags; reusing one name for a new kind of work would let one
         * restart cancel the other.
         */
        private const val REFINEMENTS_DISPOSE_BAG = "refinementsDisposeBag"
        private const val ESTIMATION_DISPOSE_BAG = "estimationDisposeBag"
        private const val TOS_COUNTDOWN_DISPOSE_BAG = "tosCountDownDisposeBag"
        private const val PRODUCTS_EXPIRATION_TIMER_DISPOSE_BAG = "productsExpirationTimerDisposeBag"
        private const val SCA_ERRORS_DISPOSE_BAG = "scaErrorsDisposeBag"
        private const val ID_VERIFICATION_ERRORS_DISPOSE_BAG = "idVerificationErrorsDisposeBag"
        // A booked journey's weekday, day, month and time, e.g. "Mon 14 Dec, 18:30".
        private const val RESERVATION_DATE_PATTERN = "EEE d MMM, HH:mm"
    }
}

// A stop marked as the rider's current location that has no device position yet.
private val journey.creation.NordaVanUILocation.needsDeviceLocation: Boolean
    get() = isCurrentUserLocation && devicePosition == null

/**
 * True when either end of the journey still waits for a device position; withDeviceLocation
 * resolves only one end per call.
 */
private val NordaVanUI.requiresDeviceLocation: Boolean
    get() = origin?.needsDeviceLocation == true || destination?.needsDeviceLocation == true

// A product with a popup is a special vehicle: confirming it shows the popup instead of ordering,
// and it can't be reserved.
private val CheckoutProduct.isSpecialVehicle: Boolean
    get() = hasPopupDisplay()

/**
 * For modular products, the special-vehicle check uses the displayInfoPopup flag directly.
 */
private val ProductItem.isSpecialVehicle: Boolean
    get() = displayInfoPopup

// A checkout needs both ends of the journey: configurations that arrive after either is cleared are dropped.
private val NordaVanUI.isCheckoutActive: Boolean
    get() = origin != null && destination != null
