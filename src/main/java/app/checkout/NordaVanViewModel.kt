/*
 * Runs the checkout screen of a journey flow. It reads the journey draft through getNordaVanUI,
 * writes changes through saveNordaVanUI, and publishes a CheckoutV4State plus one-off
 * CheckoutEvent effects through BaseStateViewModel's setState and emitEvent. A draft change goes
 * through onNordaVanUIChanged, which resolves current-location stops, reloads stops and then
 * releases estimationDebouncer. estimateWhenReady queues estimation, refinements and advertisement
 * sync on that debouncer. A loaded estimation becomes product rows, a selected product, a price
 * breakdown, a compliance countdown and credit state, or else one of several error screens.
 * Ordering goes through createJourneyViewModel, whose events come back through journeyEvents, and
 * handleError runs a PSD2 authentication retry on top of that.
 */
package app.checkout

import android.net.Uri
import app.advertising.AdvertisementLoader
import app.advertising.AdUseCase as AdvertisementVertical
import analytics2.AnalyticsTracker
import app.banner.domain.Banner.BannerType
import app.analytics.journey.BannerAnalyticInfo
import app.analytics.journey.BannerEvent.BannerSource
import app.analytics.journey.LastTrackedBannerTracker
import estimate.mapping.toCreditInfo as toViewState
import checkout2.JourneyEvent as CheckoutAnalyticsEvent
import app.events.ProductSelection as CheckoutResult
import app.events.ProductSelectionViewState as CheckoutResultKey
import app.checkout.mapping.remainingTosWait
import app.checkout.mapping.toAuctionProductUI
import app.checkout.mapping.toProductUI
import seldaza.AppNavigator as CheckoutNavigator
import checkout3.PaymentMethodState as PaymentMethodUI
import auth2.Cooldown as CountdownState
import checkout.events.CheckoutEventSource
import checkout.events.CheckoutEvent as CreateJourneyEvent
import app.credit.usecase.OnboardingVisibility as AvailabilityState
import app.credit.usecase.AvailabilityState as CreditAnalyticsStatus
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditStatusFetcher
import devicePosition.DevicePositionSource
import app.error.model.PresentationStyle as ErrorPresentation
import app.estimation.CountdownUseCase
import app.estimation.EstimateUseCase
import app.estimation.RequestError
import analytics.AnalyticsRepository
import analytics.AnalyticsEvent as CydazaEvent
import here2.HereException as OriginNotAllowedError
import app.imageloader.ImageSource
import app.gardafen.AuthChallengeType as JourneyAction
import app.journey9.JourneyAuthenticationEvent as NordaVanAnalytics
import journey.creation.CanOrderForOthersCondition
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIInfo
import journey.creation.NordaVanUILocation
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import journey.creation.NordaVanLocationIssue as OriginChangeReason
import journey.creation.CheckoutActions as ResetNordaVanUI
import actions.OptionActionId
import app.garranex.GarraNexHandler
import app.journey7.JourneyPendingAction as NordaVanPendingAction
import app.journey.state2.ServiceType
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.StatesCollectorSource
import app.journey.termination.TerminateLocallyUseCase
import app.alerts.setupAuthenticationAnalyticsRetryEvent as trackGarraNexPrimaryAction
import app.alerts.setupAuthenticationAnalyticsRetryEventV2 as trackGarraNexSecondaryAction
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.QuaneVan
import logging.logger as logFor
import mapstate.BaseStateViewModel
import app.notification2.NotificationSettingsGateway
import britelor.OnboardingStatusChecker
import tos.Section as RalroLorType
import app.onboarding2.TrackingEvent as OnboardingOrigin
import paymentmethod2.PaymentMethodInformationGateway
import payment7.GatewayType
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOption
import payment7.PaymentMethodOptionsResult
import payment7.PaymentMethodSource
import app.analytics.payment.PaymentMethodsEvent as PaymentFlow
import app.analytics.payment.PaymentResult as PaymentMethodResult
import app.analytics.payment.PaymentView as PaymentMethodResultKey
import app.chatroom.PendingActionRouter
import app.pricebreakdown.PriceBreakdownItemData
import app.pricebreakdown.PriceBreakDrownItemData.PriceBreakdownItemAccent
import app.pricebreakdown.PriceBreakdownItemDetail
import payments.psd2.Psd2Manager
import payments.psd2.actionOf as toJourneyAction
import ixrodor.IxroDor as NordaVanAlerts
import ixrodor.JourneyRefinementError as RefinementsError
import app.remotesettings2.RemoteSettingKey as RemoteFeature
import app.remotesettings2.RemoteSettingsReader
import app.strings.StringProvider
import app.state2.StateReader
import app.applink2.AppLinkRouter as MibeNixNotificationHandler
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import app.disposal.DisposeBag
import app.disposal.DisposeBagRegistry
import app.disposal.addTo
import app.disposables.fireAndForget
import teltenor.OnboardingAction as ScaFlow
import app.journey.focus.JourneyFocus as AddressField
import app.journey.focus.DravaTecParams as SetAddressViewState
import stops2.StopRepository
import app.execution.Debouncer as SerialTaskExecutor2
import app.journey.routing.TravelStateNavigator
import app.alvalin.TripUiState as TravelState
import banner4.BannerData as InlineAlert
import app.ui.base.RideType
import paymentmethod.PaymentOption as PaymentOptionUI
import paymentmethod.PaymentOptionUIState as PaymentOptionsUI
import app.checkout3.ProductUI
import account.CurrentUserRepository
import app.verification.JourneyVerificationHandler
import app.hire.VerificationNavigator
import viewstate.ViewStateLookup as StopInfoCacheClearListener
import viewstate.ViewStateSink
import discounts.DiscountCodeSource
import userprofile.ActiveStatusUseCase
import userprofile.ActiveStatusWriter
import app.workprofile.injector.WorkProfileEvent as WorkProfileAnalytics
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.estimate.EstimationError
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.permission.PermissionAnalyticsEvent.PermissionScreen as PermissionReason
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.slideup.banner.BannerStyle
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import java.util.Date
import java.util.concurrent.TimeoutException

/**
 * The initial state already carries the "order now" button text, so the button has a label before
 * the first estimation. The overridden members below supply GarraNexHandler and
 * JourneyVerificationHandler with this class's dependencies and bags.
 */
class NordaVanViewModel(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val resetNordaVanUI: ResetNordaVanUI,
    private val checkoutNavigator: CheckoutNavigator,
    private val travelStateNavigator: TravelStateNavigator,
    private val appRouter: MibeNixNotificationHandler,
    private val viewStateLoader: StopInfoCacheClearListener,
    private val analyticsService: AnalyticsTracker,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val claimVoucherUseCase: DiscountCodeSource,
    private val getEstimationUseCase: EstimateUseCase,
    private val getIxroDor: NordaVanAlerts,
    private val nordaVanPendingActionManager: PendingActionRouter,
    private val getStop: StopRepository,
    private val getCurrentUser: CurrentUserRepository,
    private val getPaymentMethodInformation: PaymentMethodInformationGateway,
    private val resourcesProvider: StringProvider,
    private val setupTosCountdownUseCase: CountdownUseCase,
    private val sendCydazaEvent: AnalyticsRepository,
    private val isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
    private val getCreditStatus: CreditStatusFetcher,
    private val isWorkProfileActive: ActiveStatusUseCase,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val updateWorkProfileStatus: ActiveStatusWriter,
    private val getRHJourneysInProgress: StatesCollectorSource,
    override val stateSource: GarraNexFStreamSource,
    private val psd2Manager: Psd2Manager,
    private val viewStateSaver: ViewStateSink,
    private val resultStateLoader: StateReader,
    private val terminateCurrentJourneyLocally: TerminateLocallyUseCase,
    private val threadScheduler: SchedulerProvider2,
    private val createJourneyViewModel: CheckoutEventSource,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val syncAdvertisementsUseCase: AdvertisementLoader,
    private val bannerTrackingManager: LastTrackedBannerTracker,
    private val getPaymentMethodOptions: PaymentMethodSource,
    private val shouldShowPrileVanUseCase: CanOrderForOthersCondition,
    private val notificationsManager: NotificationSettingsGateway,
    private val permissionRequester: PermissionRequester2,
    override val verificationApi: VerificationNavigator,
    override val verificationStore: GarraNexBStreamSource
) : BaseStateViewModel<CheckoutV4State, CheckoutEvent>(
    CheckoutV4State(primaryButtonText = resourcesProvider.getString2(R.string.vehicle_selector_order_now))
), GarraNexHandler, JourneyVerificationHandler {

    // While this is true, onNordaVanUIChanged ignores draft changes. The value is also reported in
    // the order-tap analytics event. createJourney and the verification success callback in
    // onViewReady set it.
    private var isCreatingJourney = false
    // Becomes true on the first refinements result or refinements error, and nothing in this class
    // sets it back to false. Until then, showProducts, updateOrderButton and onTosCountdownOver
    // all leave the primary action disabled.
    private var refinementsLoaded = false
    // Region of the last loaded estimation, null until one arrives. It is sent with the order-tap
    // and edit-route analytics.
    private var regionId: String? = null
    // Kept apart from currentState.selectedProductId, which onProductSelected updates. This one is
    // only filled from a popped CheckoutResult in onViewReady. findSelectedProduct tries it first
    // and sets it to null when it falls back to the first product.
    private var selectedProductId: String? = null
    // Raw options from the last successful loadPaymentOptions, including AS_WALLET entries that
    // showPaymentOptions hides. openPaymentGateway does nothing while this is null.
    private var paymentMethodOptions: List<PaymentMethodOption>? = null

    private val travelState: TravelState = TravelState.RhUiState.RhIdleUiState.RhCheckoutState
    private val rideType: RideType = RideType.AlvaLin
    // Named bags hold "estimationDisposeBag", "refinementsDisposeBag", "tosCountDownDisposeBag"
    // and "scaErrorsDisposeBag", plus a default bag. Each request first disposes its own named
    // bag, so a slower earlier response can no longer overwrite state written by a newer one.
    private val disposeBags = DisposeBagRegistry()
    // Exposed as disposables2 for the verification handler. It is cleared in onViewStopped and
    // onCleared, not in onViewDestroyed.
    private val disposeBagForVerification = DisposeBag()
    private val estimationDebouncer = SerialTaskExecutor2.create()

    // Resolves to the "scaErrorsDisposeBag" entry of the registry. disposeAll in onViewDestroyed
    // and onCleared therefore disposes it, but onViewStopped leaves it running.
    override val subscriptions: DisposeBag
        get() = disposeBags.bagFor("scaErrorsDisposeBag")

    // These getters only hand existing dependencies to the handler interfaces under the names
    // those interfaces expect.
    override val disposables2: DisposeBag get() = disposeBagForVerification
    override val componentRegistry: StateReader get() = resultStateLoader
    override val rxScheduler: SchedulerProvider2 get() = threadScheduler
    override val stateObservable: Psd2Manager get() = psd2Manager
    override val analytics: AnalyticsTracker get() = analyticsService
    // Written only through updateState, which the handler interface calls.
    override var verificationState: NordaVanException.ActionError? = null

    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    private val nordaVanUi: NordaVanUI
        get() = getNordaVanUI.value

    private val currentUser: DomainUser
        get() = getCurrentUser.getCurrentUser()

    // When the credit UI is not available for this journey, the result is UNAVAILABLE without
    // fetching anything. Otherwise the fetched enabled flag is mapped through fromEnabled. An
    // error from either the visibility check or the fetch also becomes UNAVAILABLE, so analytics
    // can always go ahead.
    private fun creditAnalyticsStatus(): Single<CreditAnalyticsStatus> {
        return isCreditAvailable()
            .flatMap { shouldDisplay ->
                if (shouldDisplay) {
                    getCreditStatus.execute().map { CreditAnalyticsStatus.fromEnabled(it.enabled) }
                } else {
                    Single.just(CreditAnalyticsStatus.UNAVAILABLE)
                }
            }
            .onErrorReturn { CreditAnalyticsStatus.UNAVAILABLE }
    }

    private fun showRalroLor(ralroLorType: RalroLorType) {
        checkoutNavigator.navigateToRalroLor(ralroLorType, 24, OnboardingOrigin.CHECKOUT_PRODUCT_TAP)
    }

    // Both flags are set before the request so the button shows loading and UI changes arriving
    // during creation are ignored. resetNordaVan is the only place that clears them.
    private fun createJourney(userCheck: Boolean) {
        setOrderLoading(true)
        isCreatingJourney = true
        // userCheck is true when order() or the ReloadRefinementsAndCreateJourney pending action
        // starts creation. It is false when creation resumes after OnConfirmPriceNotNeeded,
        // OnChargeCodeCompleted or the ContinueCreatingJourney pending action.
        createJourneyViewModel.proceedWithUserCheck(userCheck)
    }

    private fun loadEstimation(startAt: Date?, forceNewBackendEstimation: Boolean): Observable<Estimation> {
        // Stops, service type and home-service group are read from the draft at call time.
        // forceNewBackendEstimation is passed through unchanged from reloadEstimation or
        // onPaymentMethodChanged.
        val estimations = getEstimationUseCase.execute(
            startAt,
            nordaVanUi.allStopsInOrder,
            nordaVanUi.serviceType,
            productGroupId = nordaVanUi.homeService?.id?.value,
            forceNewBackendEstimation = forceNewBackendEstimation
        ).filter { nordaVanUi.canEstimate }
        // The requested estimation type is derived from the draft's scheduled date.
        // validateProducts compares it with the type the estimation reports, to pick an error for
        // empty product lists.
        return estimations.validateProducts(EstimationType.fromStartAt(nordaVanUi.scheduledDate))
    }

    // Both this handler and onPaymentMethodSelectionClosed drop the shown credit state. Only this
    // one forces a fresh backend estimation, because a changed payment method can change prices.
    private fun onPaymentMethodChanged() {
        refreshPaymentMethod(true)
        reloadEstimation(true)
    }

    // Products are only tracked when every available product belongs to a group
    private fun trackProductsShown(selectedId: String) {
        // A draft without accountState yields an empty list, and any() on an empty list is false,
        // so the event is still sent. Example: with three products where one has a blank groupId,
        // nothing is tracked.
        val products = nordaVanUi.accountState?.productList ?: emptyList()
        if (products.any { it.groupId.isNullOrBlank() }) {
            return
        }
        val event = CydazaEvent.PreOrderEstimationEvent(
            products,
            selectedId,
            nordaVanUi.allStopsInOrder,
            Date(),
            nordaVanUi.journeyType.value,
            currentUser.id
        )
        // Tracking failures are swallowed and the subscription is not added to any bag here, so
        // view teardown does not cancel it.
        sendCydazaEvent.track(event)
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .fireAndForget()
    }

    private fun setOrderLoading(loading: Boolean) {
        setState(currentState.copy(primaryActionLoading = loading))
    }

    // The checks run in order and the first match wins. Every error screen clears isIdle and both
    // loading flags and stores a CheckoutAction.Error variant as primaryAction, which
    // onErrorActionClicked later dispatches on. An error matching none of the checks ends in
    // showGenericError.
    private fun handleEstimationError(error: Throwable) {
        // No state change happens here; the flow leaves checkout for the no-service screen.
        if (error is OriginNotAllowedError) {
            travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhNoServiceHereState)
            return
        }
        // The button stays enabled. Its ReservationOnly action opens the reserve picker, so the
        // user can switch to a scheduled journey.
        if (error is EstimationError.OnlyReservationAvailableError) {
            analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView("reservation_only"))
            val state = currentState
            val buttonText = resourcesProvider.getString2(R.string.vehicle_selection_confirm_reserve)
            val title = resourcesProvider.getString2(R.string.vehicle_selection_just_reserve_error_title)
            val subtitle = resourcesProvider.getString2(R.string.vehicle_selection_just_reserve_error_subtitle)
            setState(
                state.copy(
                    isIdle = false,
                    areProductsLoading = false,
                    primaryActionLoading = false,
                    error = ErrorState(ImageSource.ResourceSource(R.drawable.il_calendar), title, subtitle),
                    primaryButtonText = buttonText,
                    primaryActionsEnabled = true,
                    primaryAction = CheckoutAction.Error.ReservationOnly,
                    showPaymentsAndWorkProfileBar = true
                )
            )
            return
        }
        // The button is disabled, and onErrorActionClicked also ignores NoVehicles.
        if (error is EstimationError.NotAvailableVehiclesError) {
            analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView("asap_failed"))
            val state = currentState
            val buttonText = resourcesProvider.getString2(R.string.vehicle_selector_order_now)
            val subtitle = resourcesProvider.getString2(R.string.vehicle_selection_no_vehicles_error)
            setState(
                state.copy(
                    isIdle = false,
                    areProductsLoading = false,
                    primaryActionLoading = false,
                    error = ErrorState(ImageSource.ResourceSource(R.drawable.il_vehicles_error), null, subtitle),
                    primaryButtonText = buttonText,
                    primaryActionsEnabled = false,
                    primaryAction = CheckoutAction.Error.NoVehicles,
                    showPaymentsAndWorkProfileBar = true
                )
            )
            return
        }
        if (error is ReservationUnavailableError) {
            analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView("reservation_failed"))
            val state = currentState
            val buttonText = resourcesProvider.getString2(R.string.vehicle_selection_confirm_reserve)
            // The subtitle is formatted with the current user's name.
            val subtitle = resourcesProvider.getString(R.string.scheduled_journey_not_available, currentUser.name)
            setState(
                state.copy(
                    isIdle = false,
                    areProductsLoading = false,
                    primaryActionLoading = false,
                    error = ErrorState(ImageSource.ResourceSource(R.drawable.il_checkout_error), null, subtitle),
                    primaryButtonText = buttonText,
                    primaryActionsEnabled = false,
                    primaryAction = CheckoutAction.Error.ReservationUnavailable,
                    showPaymentsAndWorkProfileBar = true
                )
            )
            return
        }
        // This is the only estimation error besides the generic one that hides the payments and
        // work-profile bar. Its NoService action navigates back.
        if (error is RequestError.CancelledError) {
            analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView("no_service"))
            val state = currentState
            val buttonText = resourcesProvider.getString2(R.string.driver_cancel_return_home)
            val image = ImageSource.ResourceSource(R.drawable.il_error_service_not_available)
            val title = resourcesProvider.getString2(R.string.vehicle_selection_no_service_error_title)
            val subtitle = resourcesProvider.getString2(R.string.vehicle_selection_no_service_error_subtitle)
            setState(
                state.copy(
                    isIdle = false,
                    areProductsLoading = false,
                    primaryActionLoading = false,
                    error = ErrorState(image, title, subtitle),
                    primaryButtonText = buttonText,
                    primaryActionsEnabled = true,
                    primaryAction = CheckoutAction.Error.NoService,
                    showPaymentsAndWorkProfileBar = false
                )
            )
            return
        }
        if (error is RequestError.ActionRequiredError) {
            // The error view is tracked only when the backend sent a track id; the screen is shown
            // either way.
            if (error.actionRequested.trackId != null) {
                analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView(error.actionRequested.trackId!!))
            }
            when (error.actionRequested.errorStyle) {
                // Title, message and button text all come from the backend's requested action. The
                // image is only set when an image URL was sent. The Custom action carries track
                // id, action id and deeplink on to handleErrorAction.
                ErrorPresentation.INNER -> {
                    val state = currentState
                    val buttonText = error.actionRequested.action.text
                    val action = CheckoutAction.Error.Custom(
                        error.actionRequested.action.trackId,
                        error.actionRequested.action.actionId,
                        error.actionRequested.action.deeplink
                    )
                    val imageUrl = error.actionRequested.imageUrl
                    val image = if (imageUrl != null) ImageSource.UrlSource(imageUrl) else null
                    setState(
                        state.copy(
                            isIdle = false,
                            areProductsLoading = false,
                            primaryActionLoading = false,
                            error = ErrorState(image, error.actionRequested.title, error.actionRequested.message),
                            primaryButtonText = buttonText,
                            primaryActionsEnabled = true,
                            primaryAction = action,
                            showPaymentsAndWorkProfileBar = true
                        )
                    )
                    return
                }
                ErrorPresentation.OUTER -> {
                    // The full backend request is handed to a separate estimation error screen,
                    // and checkout state is left as it is.
                    travelStateNavigator.navigateTo(TravelState.EstimationErrorState(error.actionRequested))
                    return
                }
            }
        }
        showGenericError()
    }

    private fun onEstimationLoaded(estimation: Estimation, analyticsCreditStatus: CreditAnalyticsStatus) {
        // Stored before anything else, so the analytics that read regionId later see this
        // estimation's region.
        regionId = estimation.regionId
        // With no path the previous route stays in state; it is not cleared. The path is an
        // encoded polyline that PolyUtil.decode turns into map points.
        if (estimation.path != null) {
            val state = currentState
            val route = PolyUtil.decode(estimation.path)
            setState(state.copy(route = route.toImmutableList()))
        }
        estimation.suggestedOrigin?.let { saveNordaVanUI.withPickupPoint(it) }
        // The draft is updated before showProducts runs, because the selection steps it triggers
        // look up products and tariffs in nordaVanUi.
        saveNordaVanUI.withProducts(estimation.regionId, estimation.products)
        trackEstimation(estimation, analyticsCreditStatus)
        showProducts(estimation.products)
    }

    // NoSuchElementException only serves to reach the error branch when credit is not shown, so
    // creditState ends up null both then and on a real failure. This runs on the default bag, so a
    // new estimation does not cancel it.
    private fun loadCreditStatus() {
        isCreditAvailable()
            .flatMap { shouldDisplayCredit ->
                if (shouldDisplayCredit) {
                    getCreditStatus.execute()
                } else {
                    Single.error(NoSuchElementException())
                }
            }
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { setState(currentState.copy(creditState = null)) },
                onSuccess = { status -> setState(currentState.copy(creditState = status?.toViewState())) }
            )
            .addTo(disposeBags.defaultBag())
    }

    private fun claimVoucher(): Completable {
        // Without a promo code this completes at once. A failed redemption also completes, so
        // estimation goes ahead whatever the voucher outcome.
        val voucherCode = nordaVanUi.promocodeToClaim ?: return Completable.complete()
        return claimVoucherUseCase.redeem(voucherCode).onErrorComplete()
    }

    private fun onNordaVanDismissed() {
        resetNordaVan()
    }

    private fun onNordaVanCancelled() {
        resetNordaVan()
    }

    private fun loadStops(nordaVanUI: NordaVanUI): Completable {
        // Each emitted stop set is written into the draft. Only completion or error reach
        // onNordaVanUIChanged, which releases estimationDebouncer only after this completes.
        return getStop.stopsForJourney(nordaVanUI)
            .doOnNext { saveNordaVanUI.withStops(it) }
            .ignoreElements()
    }

    private fun order() {
        // Order-tap analytics run asynchronously alongside the steps below. Their outcome does not
        // affect whether the journey is created.
        hasJourneysInProgress()
            .flatMap { journeyInProgress ->
                creditAnalyticsStatus()
                    .onErrorReturnItem(CreditAnalyticsStatus.UNAVAILABLE)
                    .map { Pair(journeyInProgress, it) }
            }
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { logFor(this).error("Error applying loyalty benefits $it") },
                onSuccess = { (onCourse, creditStatus) -> trackOrderTap(onCourse, creditStatus) }
            )
            .fireAndForget()
        // A tariff with popup information shows that popup through createJourneyViewModel instead
        // of creating the journey. In this branch the order spinner and isCreatingJourney are left
        // unchanged.
        if (nordaVanUi.estimateTariff?.popupDisplay != null) {
            createJourneyViewModel.showPopup(nordaVanUi.estimateTariff!!.popupDisplay!!)
            return
        }
        createJourney(true)
    }

    private fun openAddPaymentMethod(forceAddNew: Boolean) {
        // forceAddNew is true when the user has no payment method at all (addNewPaymentMethod) and
        // false when an existing one needs fixing (fixPaymentMethod).
        checkoutNavigator.goToPayments(
            nordaVanUi.estimateTariff?.id,
            forceAddNew,
            PaymentFlow.EntryPoint.JOURNEY_CHECKOUT
        )
    }

    private fun showProducts(products: List<EstimatedProduct>) {
        val productsUI = products.map { product ->
            if (product.isAuctionProduct) {
                // An auction product without a group id is looked up under an empty group id. A
                // draft without accountState gives a null bid.
                val bid = nordaVanUi.accountState?.getAuctionPrice(product.groupId ?: "", product.id)
                product.toAuctionProductUI(bid)
            } else {
                product.toProductUI()
            }
        }
        val selected = findSelectedProduct(productsUI)
        // Without any payment method, no row is marked selected and rows cannot be tapped.
        // onProductSelectionChanged still runs for the chosen fallback product, so the draft,
        // countdown and breakdown follow it.
        val userHasPaymentMethods = hasPaymentMethods()
        // The list stays idle while payment options are still loading, which updateOrderButton
        // then reads to keep ordering disabled.
        val isIdle = currentState.isPaymentOptionLoading
        setState(
            currentState.copy(
                isIdle = isIdle,
                areProductsLoading = false,
                primaryActionLoading = false,
                creditState = null,
                products = productsUI.toImmutableList(),
                selectedProductId = if (userHasPaymentMethods) selected.id else null,
                productsAreSelectionable = userHasPaymentMethods,
                primaryButtonText = getButtonText(currentUser, isAsap()),
                primaryActionsEnabled = refinementsLoaded,
                primaryAction = CheckoutAction.Order,
                showPaymentsAndWorkProfileBar = true
            )
        )
        onProductSelectionChanged(selected)
    }

    private fun navigateHome() {
        travelStateNavigator.navigateTo(TravelState.HomeState)
    }

    private fun onNordaVanFailed(nordaVan: NordaVan?, error: Throwable, action: JourneyAction) {
        // A timeout gets its own dialog and its own timeout event. Both branches then track the
        // error view with the same journey id and action.
        if (error is TimeoutException) {
            emitEvent(CheckoutEvent.ShowSCATimeoutDialog(nordaVan, action), true)
            analyticsService.track(NordaVanAnalytics.AuthenticationTimeoutEvent(nordaVan?.journeyId, action))
        } else {
            emitEvent(CheckoutEvent.ShowSCAErrorDialog(nordaVan, action), true)
        }
        analyticsService.track(NordaVanAnalytics.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    private fun handleJourneyEvent(event: CreateJourneyEvent) {
        when (event) {
            is CreateJourneyEvent.NoVehicleTypeCreationError, is CreateJourneyEvent.ShowGenericCreationError -> showGenericError()
            is CreateJourneyEvent.OnLowPrecisionError -> onOriginIssue(OriginChangeReason.LOW_ACCURACY)
            is CreateJourneyEvent.OnPickUpConfirmationRequired -> onOriginIssue(OriginChangeReason.ESTIMATED_ORIGIN_CHANGED)
            is CreateJourneyEvent.OnConfirmPriceNotNeeded -> createJourney(false)
            is CreateJourneyEvent.OnConfirmPriceRequired -> openConfirmation()
            is CreateJourneyEvent.OnNoSelectedPaymentMethodError -> openPaymentMethodSelector()
            is CreateJourneyEvent.OnChargeCodeCompleted -> createJourney(false)
            is CreateJourneyEvent.OnChargeCodeCancelled -> onNordaVanCancelled()
            is CreateJourneyEvent.OnGpayProcessCancelled -> onNordaVanDismissed()
            is CreateJourneyEvent.NordaVanError -> {
                // Errors already handled elsewhere keep the creating flag and spinner as they are
                // here. For the PSD2 one, handleError below resets them if authentication fails.
                if (!event.error.isHandledByErrorHandler()) {
                    resetNordaVan()
                }
            }
            is CreateJourneyEvent.OnGpayProcessError -> resetNordaVan()
            is CreateJourneyEvent.ShowProductNoLongerAvailableError -> emitEvent(CheckoutEvent.ShowProductNoLongerAvailableError)
            is CreateJourneyEvent.OnAuctionMinPriceChanged -> emitEvent(CheckoutEvent.ShowAuctionMinPriceChangedError)
            else -> Unit
        }
    }

    private fun syncAdvertisements() {
        // Hub ids are null when the origin or destination has no hub. Sync errors are swallowed,
        // and the subscription goes into the base class's store rather than the named bags.
        syncAdvertisementsUseCase.execute(
            nordaVanUi.serviceType.toAdvertisementVertical(),
            nordaVanUi.allStopsInOrder,
            nordaVanUi.origin?.hub?.id,
            nordaVanUi.destination?.hub?.id
        ).onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .addTo(store)
    }

    private fun terminateJourneyLocally() {
        // Local termination errors are ignored, and the work is not tied to any bag.
        terminateCurrentJourneyLocally.execute()
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .fireAndForget()
    }

    private fun resetNordaVan() {
        isCreatingJourney = false
        setOrderLoading(false)
        // estimationDebouncer is released here as well as when onNordaVanUIChanged completes, so
        // estimation work is not left waiting after a creation attempt ends.
        estimationDebouncer.release()
    }

    private fun onPaymentMethodSelectionClosed() {
        // Unlike onPaymentMethodChanged, closing the selector re-estimates without forcing a new
        // backend estimation.
        refreshPaymentMethod(true)
        reloadEstimation(false)
    }

    private fun ServiceType.toAdvertisementVertical(): AdvertisementVertical {
        // Only Delivery maps to LOGISTICS. Every other service type maps to RIDE_HAILING.
        return when (this) {
            ServiceType.Delivery -> AdvertisementVertical.LOGISTICS
            else -> AdvertisementVertical.RIDE_HAILING
        }
    }

    private fun trackCheckoutViewed() {
        analyticsService.track(
            CheckoutAnalyticsEvent.CheckoutView(
                nordaVanUi.allStopsInOrder.size,
                nordaVanUi.serviceType.value,
                nordaVanUi.homeService?.id?.value
            )
        )
    }

    private fun hasJourneysInProgress(): Single<Boolean> {
        // singleOrError needs exactly one emission. An empty source, a second item or any failure
        // gives false. Example: one emitted empty collection gives false, and one collection with
        // a journey gives true.
        return getRHJourneysInProgress.execute()
            .singleOrError()
            .map { !it.isEmpty() }
            .onErrorReturnItem(false)
    }

    private fun showTosWait(remainingTimeMinutes: Long) {
        // The banner is recorded as last tracked before the state shows it.
        bannerTrackingManager.updateLastTracked(
            BannerAnalyticInfo(
                resourcesProvider.getString2(R.string.tos_wait_for_order_banner_title),
                BannerStyle.WARNING.value,
                BannerType.TOS.value,
                BannerSource.JOURNEY_CHECKOUT
            )
        )
        val state = currentState
        // The Int only selects the plural form, while the Long is the formatted value. Example: 1
        // minute picks the singular text and 5 picks the plural.
        val quantity = remainingTimeMinutes.toInt()
        val buttonText = resourcesProvider.getQuantityString(R.plurals.tos_wait_for_order_button, quantity, remainingTimeMinutes)
        val title = resourcesProvider.getString2(R.string.tos_wait_for_order_banner_title)
        val subtitle = resourcesProvider.getQuantityString(R.plurals.tos_wait_for_order_banner_subtitle, quantity, remainingTimeMinutes)
        val actionText = resourcesProvider.getString2(R.string.tos_wait_for_order_banner_inline_action_text)
        // With WaitForTos as the action, the enabled primary button opens the wait info instead of
        // ordering.
        setState(
            state.copy(
                banner = InlineAlert(
                    title,
                    subtitle,
                    leftIconResource = R.drawable.ic_sandglass,
                    actionText = actionText,
                    style = InlineAlert.Style.Warning
                ),
                primaryButtonText = buttonText,
                primaryActionsEnabled = true,
                primaryAction = CheckoutAction.WaitForTos
            )
        )
    }

    private fun isAsap(): Boolean = nordaVanUi.scheduledDate == null

    private fun isCreditAvailable(): Single<Boolean> {
        // A draft without tariff counts as no credit. Only AVAILABLE maps to true.
        return isCreditUIAvailableForJourneyUseCase.visibilityFor(
            nordaVanUi.estimateTariff?.credit ?: false,
            nordaVanUi.serviceType
        ).map { it == AvailabilityState.AVAILABLE }
    }

    // Errors whose handling is already done by the journey error handler
    private fun Throwable.isHandledByErrorHandler(): Boolean {
        return this is NordaVanException.AuthenticationError.Psd2AuthenticationError ||
            this is QuaneVan
    }

    private fun estimate(forceNewBackendEstimation: Boolean) {
        // Disposing the estimation bag first cancels any earlier estimation still running, so only
        // the newest result reaches state.
        disposeBags.disposeBag("estimationDisposeBag")
        setState(currentState.copy(areProductsLoading = true))
        // The voucher is claimed before estimating, so the prices returned can reflect it. Credit
        // status is fetched for every estimation emission and paired with it.
        claimVoucher()
            .andThen(loadEstimation(nordaVanUi.scheduledDate, forceNewBackendEstimation))
            .flatMap { estimation ->
                creditAnalyticsStatus()
                    .map { analyticsCreditStatus -> Pair(estimation, analyticsCreditStatus) }
                    .toObservable()
            }
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    disposeBags.disposeBag("tosCountDownDisposeBag")
                    handleEstimationError(error)
                },
                onNext = { (estimation, analyticsCreditStatus) ->
                    disposeBags.disposeBag("tosCountDownDisposeBag")
                    onEstimationLoaded(estimation, analyticsCreditStatus)
                }
            )
            .addTo(disposeBags.bagFor("estimationDisposeBag"))
    }

    private fun trackOrderTap(onCourse: Boolean, creditStatus: CreditAnalyticsStatus) {
        // isCreatingJourney and the draft are read when the credit status arrives, not when the
        // button was tapped.
        analyticsService.track(
            CheckoutAnalyticsEvent.OrderView(
                nordaVanUi,
                regionId,
                onCourse,
                isCreatingJourney,
                creditStatus,
                currentUser.userPaymentMethod
            )
        )
    }

    private fun trackRefinementsError(error: Throwable) {
        // Only RefinementsError carries an error code; any other failure is tracked with a null
        // code.
        val refinementsError = if (error is RefinementsError) error else null
        analyticsService.track(CheckoutAnalyticsEvent.CheckoutRefinementError(refinementsError?.errorCode))
    }

    private fun showRalroLorIfNeeded(onboardingKey: String?) {
        // A null key, a key that RalroLorType.fromKey does not recognise, or a failing check shows
        // nothing.
        if (onboardingKey != null) {
            val onboardingType = RalroLorType.fromKey(onboardingKey)
            if (onboardingType != null) {
                shouldShowRalroLorUseCase.executeAsync(onboardingType)
                    .onErrorReturnItem(false)
                    .subscribe { shouldShow ->
                        if (shouldShow) {
                            showRalroLor(onboardingType)
                        }
                    }
                    .addTo(disposeBags.defaultBag())
            }
        }
    }

    private fun saveSelectedAuctionProduct(productId: String) {
        // This runs for whichever product id matches in the draft's list, whether it is an auction
        // product or not. It copies that product's price data and service type into the draft. An
        // id not in the list changes nothing.
        val product = nordaVanUi.accountState?.productList?.firstOrNull { it.id == productId } ?: return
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

    private fun shouldShowWorkProfileModule(user: DomainUser): Boolean {
        // Both the remote WORK_PROFILE setting and the user's own work profile are required.
        return getRemoteSettingsUseCase.getBooleanSetting(RemoteFeature.WORK_PROFILE) && user.hasWorkProfile
    }

    // Turns an estimation without products into the error matching the requested estimation type
    private fun Observable<Estimation>.validateProducts(estimationType: EstimationType): Observable<Estimation> {
        // Worked cases: empty products with ASAP requested and ASAP returned give
        // NotAvailableVehiclesError. Empty products with ASAP requested but a different type
        // returned give OnlyReservationAvailableError. Empty products with RESERVE requested give
        // ReservationUnavailableError. Any non-empty list, or an empty list for another requested
        // type, passes unchanged.
        return flatMap { estimation ->
            if (estimation.products.isEmpty() &&
                estimationType == EstimationType.ASAP &&
                estimation.type == EstimationType.ASAP
            ) {
                Observable.error<Estimation>(EstimationError.NotAvailableVehiclesError(estimation.path))
            } else if (estimation.products.isEmpty() && estimationType == EstimationType.ASAP) {
                Observable.error<Estimation>(EstimationError.OnlyReservationAvailableError(estimation.path))
            } else if (estimation.products.isEmpty() && estimationType == EstimationType.RESERVE) {
                Observable.error<Estimation>(ReservationUnavailableError(estimation.path))
            } else {
                Observable.just(estimation)
            }
        }
    }

    private fun handleErrorAction(trackId: String?, actionId: String?, deeplink: String?) {
        // The CTA tap is tracked whenever a track id exists, before any action runs.
        if (trackId != null) {
            analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorCtaTap(trackId))
        }
        // Known action ids are checked before the deeplink, so the deeplink is only opened when
        // none of them matches. An unknown id without a deeplink does nothing beyond tracking.
        if (actionId == OptionActionId.OPEN_PAYMENT_METHODS_ACTION_ID.key) {
            openPaymentMethodSelector()
            return
        }
        if (actionId == OptionActionId.OPEN_SET_ADDRESS_ACTION_ID.key) {
            openSetAddress(false)
            return
        }
        if (actionId == OptionActionId.OPEN_RESERVE_PICKER_ACTION_ID.key) {
            openReservePicker()
            return
        }
        if (actionId == OptionActionId.BACK_TO_HOME_ACTION_ID.key) {
            navigateHome()
            return
        }
        if (deeplink != null) {
            appRouter.handleUri(Uri.parse(deeplink))
        }
    }

    private fun loadRefinements(forceRefresh: Boolean = false, onComplete: () -> Unit = { updateOrderButton() }) {
        // The previous refinements request is cancelled first. Success and failure both mark
        // refinements as loaded and call onComplete, so a refinements error never keeps ordering
        // disabled. onComplete defaults to updateOrderButton; handlePendingAction passes journey
        // creation instead.
        disposeBags.disposeBag("refinementsDisposeBag")
        getIxroDor.execute(nordaVanUi.scheduledDate, nordaVanUi.allStopsInOrder, forceRefresh = forceRefresh)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {
                    refinementsLoaded = true
                    trackRefinementsError(it)
                    onComplete()
                },
                onNext = {
                    saveNordaVanUI.withRefinements(it)
                    refinementsLoaded = true
                    onComplete()
                }
            )
            .addTo(disposeBags.bagFor("refinementsDisposeBag"))
    }

    private fun showTosWaitInfo() {
        // The selection comes from state, not from the private selectedProductId. With no selected
        // row, or no remaining wait, no event is emitted.
        val selected = currentState.products.firstOrNull { it.id == currentState.selectedProductId }
        val waitTime = selected?.remainingTosWait() ?: 0L
        if (waitTime > 0L) {
            emitEvent(CheckoutEvent.ShowTOSInfo(waitTime.toInt()))
        }
    }

    private fun updateOrderButton() {
        // Example: refinements loaded but the list still idle because payment options are loading
        // leaves the button disabled.
        setState(currentState.copy(primaryActionsEnabled = refinementsLoaded && !currentState.isIdle))
    }

    private fun handlePendingAction() {
        when (nordaVanPendingActionManager.getPendingAction()) {
            is NordaVanPendingAction.ContinueCreatingJourneyPendingAction -> createJourney(false)
            is NordaVanPendingAction.CancelCreatingJourneyPendingAction -> resetNordaVan()
            is NordaVanPendingAction.ReloadRefinementsAndCreateJourneyPendingAction -> loadRefinements(true) { createJourney(true) }
            is NordaVanPendingAction.ReloadEstimationPendingAction, is NordaVanPendingAction.Nothing -> {
                // ReloadEstimation and Nothing both estimate, except while a PSD2 authentication
                // is running.
                if (!psd2Manager.isRunning) {
                    estimateWhenReady()
                }
            }
        }
    }

    private fun addNewPaymentMethod() {
        openAddPaymentMethod(true)
    }

    private fun openPaymentMethodSelector() {
        // A draft without tariff passes credit as true here, while isCreditAvailable treats it as
        // false. The changed callback forces re-estimation; the closed callback does not.
        checkoutNavigator.showPaymentMethodDialog(
            nordaVanUi.estimateTariff?.id,
            nordaVanUi.estimateTariff?.credit ?: true,
            nordaVanUi.estimateTariff?.serviceType,
            ::onPaymentMethodChanged,
            ::onPaymentMethodSelectionClosed
        )
    }

    private fun onOriginIssue(reason: OriginChangeReason) {
        // The reason is stored in the draft before navigating, so the pickup confirmation screen
        // can read it.
        saveNordaVanUI.withCancelReason(reason)
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhConfirmPickupState)
    }

    // Only the first position fix is used. A TimeoutException from the position source surfaces as
    // the LocationTimeout effect in onNordaVanUIChanged.
    private fun NordaVanUI.withCurrentLocation(): Observable<NordaVanUI> {
        return Observable.just(this).flatMap { nordaVanUI ->
            if (nordaVanUI.hasFlaggedLocation()) {
                getDevicePositionUseCase.watchPosition(100.0f, 3L)
                    .take(1L)
                    .map { point -> updateStopsWithPosition(nordaVanUI, point) }
            } else {
                Observable.just(nordaVanUI)
            }
        }
    }

    private fun openConfirmation() {
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhConfirmPriceState)
    }

    private fun fixPaymentMethod() {
        openAddPaymentMethod(false)
    }

    private fun updateStopsWithPosition(nordaVanUI: NordaVanUI, point: Point): NordaVanUI {
        // The origin is checked before the destination. If both are marked as current location,
        // only the origin is replaced in this pass. The saved copy clears currentUserLocation, so
        // later passes no longer treat that stop as the device position.
        val origin = nordaVanUI.origin
        if (origin != null && origin.isCurrentUserLocation) {
            return saveNordaVanUI.withOrigin(
                nordaVanUI.origin!!.copy(devicePosition = point, currentUserLocation = false)
            )
        }
        val destination = nordaVanUI.destination
        if (destination != null && destination.isCurrentUserLocation) {
            return saveNordaVanUI.withDestination(
                nordaVanUI.destination!!.copy(devicePosition = point, currentUserLocation = false)
            )
        }
        return nordaVanUI
    }

    fun journeyEvents(): Flow<CreateJourneyEvent> {
        // Events are handled only while the returned flow is being collected.
        return createJourneyViewModel.eventFlow.onEach { handleJourneyEvent(it) }
    }

    private fun openPaymentGateway(gateway: String) {
        // The option is matched by the same gatewayType value that showPaymentOptions put into
        // each row. Nothing happens before options are loaded or when no option matches.
        val options = paymentMethodOptions ?: return
        val option = options.firstOrNull { it.gatewayType.value == gateway } ?: return
        checkoutNavigator.navigateToPaymentOption(option = option)
    }

    fun onTosWaitingDialogAccepted() {
        analyticsService.track(CheckoutAnalyticsEvent.WaitingTimeDialogAcceptPermissionsTap)
        setState(currentState.copy(showWaitingTimeDialog = false))
        // Only a permanent denial leads to the system notification settings; every other outcome
        // just closes the dialog.
        permissionRequester.requestFrom(
            { result ->
                when (result) {
                    PermissionRequester2.PermissionOutcome.PERMANENT_DENIED -> notificationsManager.openAppNotificationSettings()
                    else -> Unit
                }
            },
            PermissionReason.WAITING_TOS_DIALOG
        )
    }

    fun reloadEstimation(forceNewBackendEstimation: Boolean = false) {
        // When the debouncer is held, the current draft is first run through onNordaVanUIChanged,
        // which releases the debouncer once stops load. The estimation is then queued with the
        // given force flag.
        if (estimationDebouncer.isHeld()) {
            onNordaVanUIChanged(nordaVanUi)
        }
        estimateWhenReady(forceNewBackendEstimation)
    }

    fun onAuctionBidChanged(productId: String, amountInCents: Long) {
        // The bid is written to the draft and to the matching row only; no re-estimation or
        // selection change follows. Rows without auctionConfig keep it null.
        saveNordaVanUI.withProductPrice(productId, amountInCents)
        val state = currentState
        val products = currentState.products.map { product ->
            if (product.id == productId) {
                product.copy(auctionConfig = product.auctionConfig?.copy(currentAmountInCents = amountInCents))
            } else {
                product
            }
        }
        setState(state.copy(products = products.toImmutableList()))
    }

    fun onBackClicked() {
        analyticsService.track(CheckoutAnalyticsEvent.CheckoutBackTap())
        navigateBack()
    }

    // For PickupMap and SetAddress, startAt is read before the reset and written back afterwards,
    // so a chosen reservation time survives returning to those screens. Without a return screen,
    // it goes home.
    private fun navigateBack() {
        val returnScreen = nordaVanUi.selectedScreen
        val startAt = nordaVanUi.scheduledDate
        val defaultScreen = TravelState.HomeState
        val destination = returnScreen ?: defaultScreen
        if (destination == TravelState.RhUiState.RhIdleUiState.RhGalmeTraState) {
            resetNordaVanUI.removeState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
            saveNordaVanUI.withStartTime(startAt)
        } else if (destination == TravelState.RhUiState.RhIdleUiState.RhDravaTecStopsState) {
            resetNordaVanUI.removeState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
            saveNordaVanUI.withStartTime(startAt)
        } else {
            // Every other destination, including the home default, resets the whole draft. The two
            // branches above only remove the checkout state.
            resetNordaVanUI.resetToDefault()
        }
        travelStateNavigator.navigateTo(destination)
    }

    fun onTosWaitInfoClicked() {
        showTosWaitInfo()
    }

    fun onViewCreated() {
        trackCheckoutViewed()
        // isPaymentOptionLoading starts true for users without payment methods, which keeps
        // showProducts idle. The products title and stop names are computed once, here.
        val state = currentState
        val buttonText = getButtonText(currentUser, isAsap())
        setState(
            state.copy(
                isIdle = true,
                isPaymentOptionLoading = !hasPaymentMethods(),
                shouldShowWorkProfileModule = shouldShowWorkProfileModule(currentUser),
                productListTitle = getProductsTitle(),
                stopsName = getStopsInformation(),
                primaryButtonText = buttonText
            )
        )
    }

    fun onViewDestroyed() {
        // disposeBagForVerification is not cleared here; onViewStopped and onCleared clear it.
        estimationDebouncer.clear()
        disposeBags.disposeAll()
    }

    fun onTosWaitingDialogDismissed() {
        analyticsService.track(CheckoutAnalyticsEvent.WaitingTimeDialogDismissTap)
        setState(currentState.copy(showWaitingTimeDialog = false))
    }

    fun retryEstimation() {
        // Same as reloadEstimation without forcing a new backend estimation; error retries use
        // this path.
        if (estimationDebouncer.isHeld()) {
            onNordaVanUIChanged(nordaVanUi)
        }
        estimateWhenReady()
    }

    fun onEditRouteClicked() {
        // The route sheet is closed before leaving for the address screen.
        updateState { it.copy(showRouteDialog = false) }
        trackEditRoute()
        openSetAddress(false)
    }

    private fun getButtonText(currentUser: DomainUser, isAsap: Boolean, selectedProduct: ProductUI? = null): String {
        // The checks run in priority order. A non-company user without a selected payment method
        // always gets "add payment method", even for auction or reservation products. Company
        // users skip this check. Example: ASAP with an auction product that has no popup gives the
        // auction text. Any scheduled journey that passes the first check gets "confirm reserve".
        if (!currentUser.isCompany && getPaymentMethodInformation.toPaymentMethodInformation(currentUser).userHasNoSelectedPaymentMethod) {
            return resourcesProvider.getString2(R.string.payments_selector_add_payment_method)
        }
        if (isAsap && selectedProduct != null && selectedProduct.hasPopupInformation) {
            return resourcesProvider.getString2(R.string.vehicle_selector_special_vehicle_button_text)
        }
        if (isAsap && selectedProduct?.auctionConfig != null) {
            return resourcesProvider.getString2(R.string.vehicle_selector_order_now_auction)
        }
        if (isAsap) {
            return resourcesProvider.getString2(R.string.vehicle_selector_order_now)
        }
        return resourcesProvider.getString2(R.string.vehicle_selection_confirm_reserve)
    }

    private fun onErrorActionClicked(errorTag: CheckoutAction.Error) {
        // NoVehicles and ReservationUnavailable do nothing; those screens also leave the button
        // disabled. Only ReservationOnly and Generic track a CTA tap here; Custom tracks inside
        // handleErrorAction.
        when (errorTag) {
            is CheckoutAction.Error.ReservationOnly -> {
                analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorCtaTap(OptionActionId.OPEN_RESERVE_PICKER_ACTION_ID.key))
                openReservePicker()
            }
            is CheckoutAction.Error.NoService -> navigateBack()
            is CheckoutAction.Error.Generic -> {
                analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorCtaTap("generic"))
                retryEstimation()
            }
            is CheckoutAction.Error.Custom -> handleErrorAction(errorTag.trackId, errorTag.actionId, errorTag.deeplink)
            is CheckoutAction.Error.NoVehicles, is CheckoutAction.Error.ReservationUnavailable -> Unit
        }
    }

    private fun setPaymentOptionsLoading(loading: Boolean) {
        // Loading always forces idle, but ending the load leaves idle as it was. Example: idle
        // false, loading true gives idle true; a later false keeps idle true until another state
        // update changes it.
        val isIdle = currentState.isIdle
        setState(
            currentState.copy(
                isIdle = isIdle || loading,
                isPaymentOptionLoading = loading
            )
        )
    }

    private fun getProductsTitle(): String {
        // Null counts as done, so only an explicit false shows the first-drop-off title.
        if (currentUser.hasDoneFirstDropOff != false) {
            return resourcesProvider.getString2(R.string.checkout_products_title)
        }
        return resourcesProvider.getString2(R.string.checkout_products_title_first_drop_off)
    }

    private fun loadRider() {
        // When ordering for others is not offered, the rider field stays as it is.
        if (!shouldShowPrileVanUseCase.invoke()) {
            return
        }
        // A rider stored in the draft is shown with the flag true. Otherwise the current user's
        // own name and avatar are shown with false.
        val rider = nordaVanUi.ralnoRio
        val user = currentUser
        setState(
            if (rider != null) {
                currentState.copy(rider = CheckoutRider(rider.riderName, true))
            } else {
                currentState.copy(rider = CheckoutRider(user.name, false, user.avatarURL))
            }
        )
    }

    // Stored selection first, then the journey's selected product, then the first regular vehicle
    private fun findSelectedProduct(products: List<ProductUI>): ProductUI {
        // The list must not be empty, because first() throws on an empty list. validateProducts
        // only turns empty lists into errors for ASAP and RESERVE requests. Only the last fallback
        // clears the stored id. Example: if the stored id is missing and the tariff id matches the
        // second row, the second row is selected and the stored id is kept.
        return products.firstOrNull { it.id == selectedProductId }
            ?: products.firstOrNull { it.id == nordaVanUi.estimateTariff?.id }
            ?: products.firstOrNull { !it.hasPopupInformation }
            ?: products.first().also { selectedProductId = null }
    }

    private fun getStopsInformation(): ImmutableList<CheckoutStopInformation> {
        // A stop without a name shows an empty string, and one without a point is placed at
        // latitude 0.0, longitude 0.0.
        return nordaVanUi.allStopsInOrder.map { stop ->
            CheckoutStopInformation(
                stop.name ?: "",
                LatLng(stop.point?.latitude ?: 0.0, stop.point?.longitude ?: 0.0)
            )
        }.toImmutableList()
    }

    private fun showGenericError() {
        // The retry button's Generic action leads back to retryEstimation through
        // onErrorActionClicked.
        analyticsService.track(CheckoutAnalyticsEvent.CheckoutErrorView("generic"))
        val state = currentState
        val buttonText = resourcesProvider.getString2(R.string.generic_error_retry_button)
        setState(
            state.copy(
                isIdle = false,
                areProductsLoading = false,
                primaryActionLoading = false,
                error = ErrorState(
                    ImageSource.ResourceSource(R.drawable.il_vehicles_error),
                    resourcesProvider.getString2(R.string.vehicle_selection_unknown_error_title),
                    resourcesProvider.getString2(R.string.vehicle_selection_unknown_error_subtitle)
                ),
                primaryButtonText = buttonText,
                primaryActionsEnabled = true,
                primaryAction = CheckoutAction.Error.Generic,
                showPaymentsAndWorkProfileBar = false
            )
        )
    }

    private fun showEstimationLoading() {
        // Clears any error screen and disables ordering until products and refinements arrive.
        // isIdle is left unchanged.
        setState(
            currentState.copy(
                areProductsLoading = true,
                error = null,
                primaryButtonText = resourcesProvider.getString2(R.string.vehicle_selector_order_now),
                primaryActionsEnabled = false,
                showPaymentsAndWorkProfileBar = true
            )
        )
    }

    private fun openReservePicker() {
        analyticsService.track(CheckoutAnalyticsEvent.CheckoutReservationTap())
        val startAt = nordaVanUi.scheduledDate
        val reserveMinTime = nordaVanUi.estimateTariff?.reserveMinTimeFromRequest
        // Only the ReserveForHours home service opens the hourly picker variant. The minimum time
        // can be null when the draft has no tariff.
        val reserveType = if (nordaVanUi.homeService?.id == HomeService.ID.ReserveForHours) {
            RalroLorType.ReserveAuctionSection.ReserveForHours
        } else {
            RalroLorType.ReserveAuctionSection.Reserve
        }
        emitEvent(CheckoutEvent.ShowReservePicker(startAt, reserveType, reserveMinTime))
    }

    private fun getSavingText(breakdowns: List<Breakdown>?): String? {
        if (breakdowns == null) {
            return null
        }
        // Only the first discount breakdown is used. Example: a total of "-3.50" becomes "3.50"
        // inside the saving text. Missing breakdowns, no discount, or a discount without total all
        // give null.
        val discount = breakdowns.firstOrNull { it.kind is SupplementType.Discount } ?: return null
        val total = discount.total ?: return null
        return resourcesProvider.getString(R.string.generic_save_money, total.replace("-", ""))
    }

    private fun setupTosCountdown(product: ProductUI) {
        // Disposing first stops the previous product's countdown before a new one starts.
        disposeBags.disposeBag("tosCountDownDisposeBag")
        // Without a remaining compliance time, the countdown-over state applies at once: the
        // banner is cleared and ordering is restored. Active emissions keep updating the banner
        // until Ready arrives.
        product.complianceInfoRemainingTime?.let { waitTime ->
            setupTosCountdownUseCase.countdownStates(waitTime, product.receivedAtLocalTime)
                .applySchedulers(threadScheduler)
                .subscribeBy(
                    onError = { logFor(this).error("tosCountdown unexpected error") },
                    onNext = { countdown ->
                        when (countdown) {
                            CountdownState.Ready -> onTosCountdownOver(product)
                            is CountdownState.Active -> showTosWait(countdown.remainingTime)
                        }
                    }
                )
                .addTo(disposeBags.bagFor("tosCountDownDisposeBag"))
        } ?: onTosCountdownOver(product)
    }

    fun onViewStopped() {
        // Running estimation, refinements and countdown work is cancelled and the debouncer is
        // held. The default and "scaErrorsDisposeBag" bags keep running. After this,
        // reloadEstimation and retryEstimation rerun onNordaVanUIChanged because the debouncer
        // reports it is held.
        setState(currentState.copy(showRouteDialog = false))
        disposeBags.disposeBag("refinementsDisposeBag")
        disposeBags.disposeBag("estimationDisposeBag")
        disposeBags.disposeBag("tosCountDownDisposeBag")
        estimationDebouncer.hold()
        disposeBagForVerification.clear()
    }

    private fun checkPaymentMethodResult() {
        if (resultStateLoader.takeState<PaymentMethodResult>(PaymentMethodResultKey::class) is PaymentMethodResult.Canceled) {
            emitEvent(CheckoutEvent.PaymentMethodAdded)
        }
    }

    fun onPaymentMethodClicked() {
        // Users who cannot add payment methods get no reaction. Worked cases: none selected and
        // zero methods opens the add flow; none selected with some methods opens the selector; a
        // selected method that is neither expired nor unavailable opens the selector. A selected
        // but expired or unavailable method opens the selector when there are other methods, else
        // the fix flow.
        val information = getPaymentMethodInformation.execute()
        if (information.userCanAddPaymentMethod) {
            if (!information.isPaymentMethodSelected()) {
                if (information.userPaymentMethodsCount == 0) {
                    addNewPaymentMethod()
                    return
                }
                openPaymentMethodSelector()
                return
            }
            if (!information.isPaymentMethodExpired() && !information.isPaymentMethodUnavailable()) {
                openPaymentMethodSelector()
                return
            }
            if (information.userPaymentMethodsCount > 1) {
                openPaymentMethodSelector()
                return
            }
            fixPaymentMethod()
        }
    }

    private fun showPaymentOptions(options: PaymentMethodOptionsResult) {
        val isIdle = currentState.isIdle
        val state = currentState
        val title = resourcesProvider.getString2(R.string.checkout_payment_options_title)
        // AS_WALLET options are never shown, at most two options appear, and a missing icon
        // becomes an empty string. The gateway value is kept so openPaymentGateway can find the
        // option again.
        val items = options.options
            .filter { it.gatewayType != GatewayType.AS_WALLET }
            .take(2)
            .map { PaymentOptionUI(it.iconUrl ?: "", it.title, it.gatewayType.value) }
            .toImmutableList()
        setState(
            state.copy(
                isIdle = isIdle,
                isPaymentOptionLoading = false,
                paymentOptionUIState = PaymentOptionsUI(title, items, true)
            )
        )
    }

    private fun trackEditRoute() {
        // Credit failures still produce the event, with status UNAVAILABLE. The draft is read when
        // the status arrives.
        creditAnalyticsStatus()
            .onErrorReturnItem(CreditAnalyticsStatus.UNAVAILABLE)
            .applySchedulers(threadScheduler)
            .subscribe { status ->
                analyticsService.track(
                    CheckoutAnalyticsEvent.CheckoutRouteTap(
                        nordaVanUi,
                        regionId,
                        status,
                        nordaVanUi.estimateTariff?.credit ?: false
                    )
                )
            }
            .addTo(disposeBags.defaultBag())
    }

    private fun onTosCountdownOver(product: ProductUI) {
        // Ordering is restored with a button text for this product, and is enabled only when
        // refinements are loaded.
        setState(
            currentState.copy(
                banner = null,
                primaryButtonText = getButtonText(currentUser, isAsap(), product),
                primaryActionsEnabled = refinementsLoaded,
                primaryAction = CheckoutAction.Order
            )
        )
        // Clearing the last tracked banner matches the banner removal above.
        bannerTrackingManager.updateLastTracked(null)
    }

    fun onPaymentGatewaySelected(gateway: String) {
        openPaymentGateway(gateway)
    }

    fun hidePriceBreakdown() {
        setState(currentState.copy(showTotalBreakDownDialog = false))
    }

    fun onActionClicked(action: CheckoutAction) {
        // The action comes from the primaryAction the current state assigned to the primary
        // button.
        when (action) {
            is CheckoutAction.Order -> order()
            is CheckoutAction.WaitForTos -> showTosWaitInfo()
            is CheckoutAction.Error -> onErrorActionClicked(action)
        }
    }

    private fun trackEstimation(estimation: Estimation, analyticsCreditStatus: CreditAnalyticsStatus) {
        // The first estimation produces two events: FirstEstimationView and then EstimationView.
        // Missing hint data is reported as false.
        if (estimation.isFirstEstimation) {
            analyticsService.track(
                CheckoutAnalyticsEvent.FirstEstimationView(
                    nordaVanUi,
                    estimation.dralaFen,
                    estimation.regionId,
                    estimation.hintAlert?.cashDebt ?: false,
                    analyticsCreditStatus,
                    nordaVanUi.estimateTariff?.credit ?: false,
                    estimation.hintAlert?.optimusDiscount ?: false
                )
            )
        }
        analyticsService.track(
            CheckoutAnalyticsEvent.EstimationView(
                nordaVanUi,
                estimation.dralaFen,
                estimation.regionId,
                estimation.hintAlert?.cashDebt ?: false,
                analyticsCreditStatus,
                nordaVanUi.estimateTariff?.credit ?: false,
                estimation.hintAlert?.optimusDiscount ?: false,
                estimation.isFirstEstimation,
                paymentMethodInfo = currentUser.userPaymentMethod
            )
        )
    }

    fun onProductSelected(product: ProductUI) {
        // Without payment methods, a tap only shows a hint and changes nothing.
        if (!hasPaymentMethods()) {
            emitEvent(CheckoutEvent.ShowProductNotSelectableWhisper)
            return
        }
        // Tapping the already selected row does nothing. Otherwise the selection is tracked,
        // stored in state, propagated to the draft by onProductSelectionChanged, and checked for
        // the product's onboarding.
        if (currentState.selectedProductId != product.id) {
            analyticsService.track(
                CheckoutAnalyticsEvent.CheckoutProductSelectedTap(
                    product.name,
                    product.formattedBasePrice,
                    product.subtitleSelected,
                    false
                )
            )
            setState(currentState.copy(selectedProductId = product.id))
            onProductSelectionChanged(product)
            showRalroLorIfNeeded(product.onboardingKey)
        }
    }

    fun onGarraNexPrimaryAction(nordaVan: NordaVan?, action: JourneyAction) {
        // These two entry points only forward the action to the analytics extensions.
        analyticsService.trackGarraNexPrimaryAction(nordaVan, action)
    }

    private fun loadPriceBreakdown(productId: String) {
        // A product not in the draft leaves the previous breakdown in state. A product without
        // breakdowns gets an empty list and no discount tag.
        val product = nordaVanUi.accountState?.productList?.firstOrNull { it.id == productId } ?: return
        val state = currentState
        val items = product.priceBreakdowns?.map { breakdown ->
            val detail = breakdown.infoAlert?.let { infoAlert ->
                val (title, message) = infoAlert
                PriceBreakdownItemDetail(title, message)
            }
            // Rows of kind Total are flagged as the total line, and discount rows get the Discount
            // accent through toAccent.
            PriceBreakdownItemData(
                breakdown.concept ?: "",
                breakdown.total ?: "",
                breakdown.kind is SupplementType.Total,
                breakdown.toAccent(),
                detail
            )
        }
        setState(
            state.copy(
                priceBreakDownSelected = (items ?: emptyList()).toImmutableList(),
                discountTag = getSavingText(product.priceBreakdowns)
            )
        )
    }

    fun onGarraNexSecondaryAction(nordaVan: NordaVan?, action: JourneyAction) {
        analyticsService.trackGarraNexSecondaryAction(nordaVan, action)
    }

    private fun hasPaymentMethods(): Boolean {
        // Read fresh on every call, so each check sees the current payment data.
        return getPaymentMethodInformation.execute().userHasPaymentMethods
    }

    fun onReservationDateSelected(onDate: Date?) {
        // A null date leaves the draft unchanged and starts no estimation.
        if (onDate != null) {
            analyticsService.track(CheckoutAnalyticsEvent.ReservationDataContinueTap(nordaVanUi.homeService?.id?.value))
            saveNordaVanUI.withStartTime(onDate)
            estimateWhenReady()
        }
    }

    fun onViewReady() {
        // A popped product selection is only stored here and takes effect when findSelectedProduct
        // next runs after an estimation.
        val result = viewStateLoader.popViewState<CheckoutResult>(CheckoutResultKey::class)
        if (result != null) {
            selectedProductId = result.productId
        }
        // The pending action runs first, so a resumed or cancelled creation is handled before
        // payment and rider data are refreshed. refreshPaymentMethod(false) keeps any credit state
        // already shown.
        handlePendingAction()
        observeErrors()
        subscribeToVerificationState()
        refreshPaymentMethod(false)
        loadRider()
        // On successful id verification, the creating flag and spinner are set before the existing
        // journey creation is retried. On failure the journey is terminated locally and creation
        // is reset.
        routeNordaVan(
            { nordaVan ->
                setOrderLoading(true)
                isCreatingJourney = true
                createJourneyViewModel.requestCreateJourney(nordaVan)
            },
            {
                terminateJourneyLocally()
                resetNordaVan()
            }
        )
        // After routeNordaVan, so a payment result awaited by a pending verification is read
        // there first.
        checkPaymentMethodResult()
    }

    private fun estimateWhenReady(forceNewBackendEstimation: Boolean = false) {
        // The loading state appears at once, but estimation, refinements and ad sync only start
        // when estimationDebouncer runs the block. Refinements completion explicitly re-evaluates
        // the order button.
        showEstimationLoading()
        estimationDebouncer.submit {
            estimate(forceNewBackendEstimation)
            loadRefinements(onComplete = ::updateOrderButton)
            syncAdvertisements()
        }
    }

    override fun onCleared() {
        // Clears everything onViewDestroyed clears, plus the verification bag.
        super.onCleared()
        disposeBags.disposeAll()
        estimationDebouncer.clear()
        disposeBagForVerification.clear()
    }

    fun showStopsSheet() {
        setState(currentState.copy(showRouteDialog = true))
    }

    private fun refreshPaymentMethod(cleanCreditState: Boolean) {
        // A work invoice is only written when the module is available and the user has a default
        // invoice id.
        val workProfileAvailable = shouldShowWorkProfileModule(currentUser)
        val workProfileActive = isWorkProfileActive.execute()
        if (workProfileAvailable) {
            currentUser.workProfile?.defaultInvoiceId?.let { saveNordaVanUI.withWorkInvoice(workProfileActive, it) }
        }
        val information = getPaymentMethodInformation.execute()
        // Payment options are fetched only for a user without payment methods and only when none
        // are in state yet, so repeated refreshes do not reload them.
        if (!hasPaymentMethods() && currentState.paymentOptionUIState == null) {
            loadPaymentOptions()
        }
        val state = currentState
        val paymentMethod = information.paymentMethod
        val paymentMethodUI = if (paymentMethod != null) {
            PaymentMethodUI(
                paymentMethod.formattedText,
                paymentMethod.icon,
                !information.isPaymentMethodUnavailable(),
                information.userCanAddPaymentMethod
            )
        } else {
            null
        }
        val paymentOptions = currentState.paymentOptionUIState
        val credit = currentState.creditState
        // Options are dropped once the user has a payment method. Credit state survives only when
        // cleanCreditState is false. Example: after a payment change it becomes null until
        // loadCreditStatus runs again.
        setState(
            state.copy(
                paymentOptionUIState = if (!information.userHasPaymentMethods) paymentOptions else null,
                paymentState = paymentMethodUI,
                creditState = if (credit != null && !cleanCreditState) credit else null,
                shouldShowWorkProfileModule = workProfileAvailable,
                isWorkProfileEnabled = workProfileAvailable && workProfileActive
            )
        )
    }

    fun hideStopsSheet() {
        setState(currentState.copy(showRouteDialog = false))
    }

    private fun onProductSelectionChanged(selected: ProductUI) {
        // The product's estimate is written to the draft first. For an auction product, the
        // current bid then overrides that price. Tracking, countdown, credit and breakdown follow
        // for the same product.
        saveSelectedAuctionProduct(selected.id)
        val auction = selected.auctionConfig
        if (auction != null) {
            saveNordaVanUI.withProductPrice(selected.id, auction.currentAmountInCents)
        }
        trackProductsShown(selected.id)
        setupTosCountdown(selected)
        loadCreditStatus()
        loadPriceBreakdown(selected.id)
    }

    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        // The base handler runs before the authentication starts.
        super<GarraNexHandler>.handleError(error)
        analyticsService.track(NordaVanAnalytics.AuthenticationViewEvent(error.nordaVan.journeyId, error.psd2AuthenticationState))
        // Each authentication result re-requests journey creation with the updated PSD2 state. A
        // failure shows the matching dialog, terminates the journey locally and resets creation.
        // This subscription is not added to any bag.
        psd2Manager.start(error.psd2AuthenticationState, ScaFlow.CREATE_JOURNEY)
            .subscribeBy(
                onError = {
                    onNordaVanFailed(error.nordaVan, it, it.toJourneyAction())
                    terminateJourneyLocally()
                    resetNordaVan()
                },
                onNext = {
                    createJourneyViewModel.requestCreateJourney(error.nordaVan.withPsd2State(it))
                }
            )
            .fireAndForget()
    }

    fun showPriceBreakdown() {
        setState(currentState.copy(showTotalBreakDownDialog = true))
    }

    fun toggleWorkProfile() {
        // The new value is the opposite of what state shows. Unlike refreshPaymentMethod, the
        // invoice write does not check remote availability. A new estimation follows because
        // prices can depend on the work profile.
        val toggle = !currentState.isWorkProfileEnabled
        updateWorkProfileStatus.setActive(toggle)
        currentUser.workProfile?.defaultInvoiceId?.let { saveNordaVanUI.withWorkInvoice(toggle, it) }
        analyticsService.track(WorkProfileAnalytics.CheckoutSwitchEvent(toggle))
        setState(currentState.copy(isWorkProfileEnabled = toggle))
        estimateWhenReady()
    }

    fun onNordaVanUIChanged(nordaVanUI: NordaVanUI) {
        // While a journey is being created, draft changes are ignored entirely, including the
        // loading state.
        if (!isCreatingJourney) {
            showEstimationLoading()
            nordaVanUI.withCurrentLocation()
                .flatMapCompletable { loadStops(it) }
                .applySchedulers(threadScheduler)
                .subscribeBy(
                    onError = {
                        if (it is TimeoutException) {
                            emitEvent(CheckoutEvent.ShowLocationError)
                        } else {
                            showGenericError()
                        }
                    },
                    onComplete = { estimationDebouncer.release() }
                )
                .addTo(disposeBags.defaultBag())
        }
    }

    private fun openSetAddress(shouldOpenWithFocus: Boolean) {
        // The checkout state is recorded as the source before navigating. With focus requested,
        // the address screen is told to focus the destination field.
        saveNordaVanUI.withSourceState(TravelState.RhUiState.RhIdleUiState.RhCheckoutState)
        if (shouldOpenWithFocus) {
            viewStateSaver.saveViewState(SetAddressViewState::class, SetAddressViewState(AddressField.DESTINATION))
        }
        travelStateNavigator.navigateTo(TravelState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }

    private fun loadPaymentOptions() {
        // On failure only the loading flag drops, and idle stays as setPaymentOptionsLoading left
        // it. A null option list is cached as null but shown as an empty list. The subscription
        // goes into the base class's store.
        setPaymentOptionsLoading(true)
        getPaymentMethodOptions.getPaymentMethods(null, PaymentMethodFilter.CHECKOUT_V4)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { setPaymentOptionsLoading(false) },
                onNext = { result ->
                    val options = result.options
                    paymentMethodOptions = options
                    showPaymentOptions(PaymentMethodOptionsResult(options ?: emptyList()))
                }
            )
            .addTo(store)
    }

    private fun Breakdown.toAccent(): PriceBreakdownItemAccent {
        // Every kind other than Discount, including Total, gets the Primary accent.
        if (kind is SupplementType.Discount) {
            return PriceBreakdownItemAccent.Discount
        }
        return PriceBreakdownItemAccent.Primary
    }

    companion object
}

// A reservation estimation that came back without products.
private class ReservationUnavailableError(val path: String?) : Throwable()

// An estimation needs both ends of the journey: results that arrive after either is cleared are dropped.
private val NordaVanUI.canEstimate: Boolean
    get() = origin != null && destination != null
