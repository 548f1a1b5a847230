/*
 * All screen state lives in one MibeNixCheckoutState that render replaces and pushes to the view,
 * so each handler builds its change by copying the current state. On resume the presenter first
 * restores the selected asset and the asset list from the journey state, then searches for assets
 * at the device's position. Loaded assets and the selection are saved through
 * saveMibeNixNordaVanStateUi as well as rendered. Long-lived subscriptions go to disposables,
 * while the walking route uses its own DisposeBag so it can be replaced on each selection.
 */
package mibenix.checkout

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.action.Executable
import app.analytics.payment.PaymentMethodsEvent
import app.asset2.AssetError
import app.asset2.AssetReference
import app.asset2.BookAssetUseCase
import app.assets.AssetUi
import app.assets.AssetWalkingRouteUseCase
import app.assets.AvailableAssetsUI
import app.assets.AvailableAssetsUseCase
import app.assets.toRequest
import app.booking.view.BookingErrorPresenter
import app.di.client.ProductFlowNavigator
import app.disposal.DisposeBag
import app.disposal.addTo
import app.documents.verification.VerificationStatusSource
import app.geofence.GeofenceRegionsLookup
import app.gpay.GPayConfigSource
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsStateSource
import app.map.overlay.MapPoint
import app.marker2.AssetMarkerUI
import app.melvovel.MelvoVelCreationActions
import app.melvovel.UseCase
import app.notification2.NotificationSettingsGateway
import app.notification4.NotificationSource
import app.productdetail.toProductDetailUI
import app.state2.StateReader
import app.strings.StringProvider
import app.terms.TermsSource
import app.ui.base.RideType
import app.util.TimerFactory
import britelor.OnboardingStatusChecker
import checkout3.CheckoutBarState
import checkout3.CheckoutProduct
import com.cydaza.rider.R
import devicePosition.DevicePositionSource
import fenrevik.DocumentSource
import gpay2.GPayPaymentProcessor
import io.reactivex.rxkotlin.subscribeBy
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import logging3.loggerOf
import metrics.MetricSink
import mibenix.checkout.AnalyticsEvent.CheckoutPaymentMethodTapEvent
import mibenix.checkout.AnalyticsEvent.Screen
import mibenix.checkout.AnalyticsEvent.TariffDetailsEvent
import payment3.PaymentMethodProvider
import payment8.PaymentMethodsRepository
import paymentmethod2.PaymentMethodInformationGateway
import reachability.ReachabilityStatusSource
import renvilin.BannerCountUseCase
import renvilin.DismissBannerUseCase
import renvilin.ShouldShowKtuExperienceUseCase
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import ui.map.MapPresenter
import viewaction.PendingViewActionStore
import viewstate.ViewStateLookup

/**
 * Presenter of the asset-sharing checkout: it loads the assets around the user, selects one from
 * its map marker, draws the walking route to it and books it. Booking errors go through the
 * BookingErrorPresenter defaults. The constructor order is the one MibeNixModule passes.
 */
class MibeNixCheckoutPresenter(
    reachability: ReachabilityStatusSource,
    private val getNordaVanUIUseCase: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val resultStateLoader: StateReader,
    private val bookAnAssetUseCase: BookAssetUseCase,
    private val acceptMibeNixTermsOfServiceUseCase: TermsSource,
    private val asNordaVanActionLauncher: ProductFlowNavigator,
    private val pendingViewActionStore: PendingViewActionStore,
    private val analyticsService: AnalyticsTracker,
    private val travelStateNavigator: TravelStateNavigator,
    private val priteMexHasBeenSeen: Executable,
    private val mibeNixCheckoutNavigator: AssetNavigator,
    private val notificationsManager: NotificationSettingsGateway,
    private val getMibeNixNordaVanStateUi: UseCase,
    private val saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
    private val getPaymentMethodInformation: PaymentMethodInformationGateway,
    private val resourcesProvider: StringProvider,
    private val subscribeToTordaTroStateForAssets: VerificationStatusSource,
    private val notificationUpdateSubscriber: NotificationSource,
    private val getAssetWalkingRouteUpdates: AssetWalkingRouteUseCase,
    private val getCurrentASPaymentMethodUseCase: PaymentMethodProvider,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val threadScheduler: SchedulerProvider2,
    private val timeMachine: TimerFactory,
    private val getAvailableAssets: AvailableAssetsUseCase,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val getMibeNixRegionsUseCase: GeofenceRegionsLookup,
    private val getPaymentMethodsUseCase: PaymentMethodsRepository,
    private val shouldShowIxdeNiaFloatingViewUseCase: ShouldShowKtuExperienceUseCase,
    private val setIxdeNiaBannerSeenOnceMoreUseCase: DismissBannerUseCase,
    private val getKtuTimesSeen: BannerCountUseCase,
    private val viewStateLoader: ViewStateLookup,
    private val getCachedASState: AsStateSource,
    private val sendMetricUseCase: MetricSink,
    private val gPayLauncher: GPayPaymentProcessor,
    private val getGPayConfigUseCase: GPayConfigSource,
    private val getUserUseCase: CurrentUserRepository
) : MapPresenter<AssetView>(reachability), BookingErrorPresenter {

    override val mapMode: RideType = RideType.MibeNix

    // Returns the constructor's ProductFlowNavigator, the same launcher openPaymentMethods uses
    // below to start the payment flow.
    override val navigator: ProductFlowNavigator
        get() = asNordaVanActionLauncher
    override val bookingTracker: DocumentSource = DocumentSource.BOOKTAP
    override val eventTracker: AnalyticsTracker
        get() = analyticsService

    /**
     * The last state handed to the view; every change goes through render.
     */
    private var state = MibeNixCheckoutState()

    /**
     * Holds at most the route watcher of the selected asset.
     */
    private val routeSubscriptions = DisposeBag()

    // Re-renders the last state as soon as a view attaches. Changes made while view was null were
    // stored by render but never shown, so this catches the view up.
    override fun onViewAttached() {
        super.onViewAttached()
        render(state)
    }

    // Each resume restores the saved selection first, then starts a fresh asset search; assets
    // that arrive replace the restored list.
    override fun onResumePresenter() {
        super.onResumePresenter()
        restoreSelection()
        loadAvailableAssets()
    }

    // The route bag is separate from disposables, so it is disposed here explicitly.
    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        routeSubscriptions.dispose()
    }

    // The only place state is written. With no view attached the state is still stored, and
    // onViewAttached shows it later.
    private fun render(newState: MibeNixCheckoutState) {
        state = newState
        view?.renderState(newState)
    }

    /**
     * The assets and the selection kept in the journey state come back when the screen returns.
     */
    private fun restoreSelection() {
        // Reads selectedAsset and availableAssets, the two fields that onAssetsLoaded and
        // onAssetMarkerClicked save.
        val journeyUI = getMibeNixNordaVanStateUi.execute()
        val selectedAsset = journeyUI.selectedAsset
        // Without a saved selection the screen state falls back to the default
        // MibeNixCheckoutScreenState, so no action button from an earlier selection is kept.
        render(
            state.copy(
                assetUI = selectedAsset,
                availableAssets = journeyUI.availableAssets,
                screenState = selectedAsset?.let(::screenStateFor) ?: MibeNixCheckoutScreenState()
            )
        )
        // A restored selection restarts its walking route.
        selectedAsset?.let(::loadRoute)
    }

    private fun loadAvailableAssets() {
        // Without a position fix there is nothing to search around.
        val point = getDevicePositionUseCase.currentPoint() ?: return
        // Sets the flag before the request; both the success path and the error path set it back
        // to false.
        render(state.copy(areAssetsBeingRequested = true))
        // Errors are only logged, and the previous availableAssets stay on screen.
        getAvailableAssets.execute(point)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onNext = { onAssetsLoaded(it) },
                onError = {
                    loggerOf(this).error(it, "Error getting the available assets")
                    render(state.copy(areAssetsBeingRequested = false))
                }
            ).addTo(disposables)
    }

    private fun onAssetsLoaded(availableAssets: AvailableAssetsUI) {
        // The assets are saved to the journey state as well as rendered.
        saveMibeNixNordaVanStateUi.updateAvailableAssets(availableAssets.assets)
        render(
            state.copy(
                availableAssets = availableAssets.assets,
                requestedPoint = availableAssets.requestedPoint,
                areAssetsBeingRequested = false
            )
        )
    }

    fun onAssetMarkerClicked(assetMarkerUI: AssetMarkerUI) {
        // Finds the tapped marker by asset id across every group of availableAssets, with the
        // groups' values flattened into one list. For example, with groups holding [1, 2] and [3],
        // marker id 3 finds asset 3. A marker whose id is no longer listed is ignored.
        val asset = state.availableAssets.values.flatten().firstOrNull { it.asset.id == assetMarkerUI.id } ?: return
        saveMibeNixNordaVanStateUi.updateSelectedAsset(asset)
        // route is reset to null so the previous asset's path is not drawn while the new one
        // loads.
        render(state.copy(assetUI = asset, route = null, screenState = screenStateFor(asset)))
        view?.showMapPoint(MapPoint(asset.asset.loc), true)
        loadRoute(asset)
    }

    /**
     * Only the route of the selected asset is followed; a new selection drops the previous one.
     */
    private fun loadRoute(asset: AssetUi) {
        // Clearing first keeps at most one route watcher running; each onNext then overwrites
        // state.route with the newest path.
        routeSubscriptions.clear()
        // On an error the route is only logged, and state.route keeps whatever value it had.
        getAssetWalkingRouteUpdates.getWalkingRoute(asset.asset)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onNext = { render(state.copy(route = it.path)) },
                onError = { loggerOf(this).error(it, "Error getting the route") }
            ).addTo(routeSubscriptions)
    }

    fun onActionButtonClicked(tab: MibeNixCheckoutState.MibeNixTab) {
        // With no selection, neither tab does anything.
        val asset = state.assetUI ?: return
        when (tab) {
            MibeNixCheckoutState.MibeNixTab.Book -> bookAsset()
            // SeeDocuments opens the profile of the selected asset's supportedAsset.
            MibeNixCheckoutState.MibeNixTab.SeeDocuments -> mibeNixCheckoutNavigator.openProfile(asset.supportedAsset.profile)
        }
    }

    private fun bookAsset() {
        // The action button stays loading until the booking completes or fails; both paths switch
        // it off.
        setActionLoading(true)
        // The booking uses the journey state read at this moment rather than state.assetUI;
        // onAssetMarkerClicked saves the selection there before rendering it.
        bookAnAssetUseCase.bookAsset(getMibeNixNordaVanStateUi.execute())
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onComplete = { setActionLoading(false) },
                onError = { onBookingFailed(it) }
            ).addTo(disposables)
    }

    private fun onBookingFailed(error: Throwable) {
        loggerOf(this).error(error, "Error booking the asset")
        setActionLoading(false)
        // ActionRequested goes to showBookingError. DebtNeeded opens the payment flow with no
        // product id. Any other error shows an asset error for the selected asset, or nothing if
        // the selection was cleared in the meantime.
        when (error) {
            is AssetError.ActionRequested -> showBookingError(error)
            is AssetError.DebtNeeded -> openPaymentMethods(error.assetReference, null)
            else -> state.assetUI?.let { view?.showAssetError(it.toRequest()) }
        }
    }

    private fun setActionLoading(loading: Boolean) {
        // Only actionButtonLoading changes; the rest of the screen state is kept.
        render(state.copy(screenState = state.screenState.copy(actionButtonLoading = loading)))
    }

    fun onMoreInfoOnAssetTapped() {
        val asset = state.assetUI ?: return
        // Tracked with the DETAIL screen before navigating; nothing happens when no asset is
        // selected.
        analyticsService.track(TariffDetailsEvent(Screen.DETAIL))
        // The current payment method is read at tap time and passed along with the product
        // details.
        mibeNixCheckoutNavigator.showVehicleDetail(
            asset.toProductDetailUI(resourcesProvider),
            getPaymentMethodInformation.execute().paymentMethod
        )
    }

    fun onPaymentMethodClicked() {
        // The tap event records the payment method that was selected before the user changes it.
        analyticsService.track(CheckoutPaymentMethodTapEvent(getPaymentMethodInformation.execute().paymentMethod))
        // false opens the payment method list without jumping straight to adding a method.
        openPaymentMethods(false)
    }

    fun openPaymentMethods(shouldJumpToAddPaymentMethod: Boolean) {
        // onPaymentMethodChanged is passed as the callback that runs when the payment method
        // changes.
        mibeNixCheckoutNavigator.openPaymentMethod(
            null,
            PaymentMethodsEvent.EntryPoint.MOVO,
            ::onPaymentMethodChanged,
            shouldJumpToAddPaymentMethod
        )
    }

    private fun onPaymentMethodChanged() {
        // Rebuilds the screen state from the selected asset, which also puts actionButtonLoading
        // back to its default and the Book tab back to enabled.
        state.assetUI?.let { render(state.copy(screenState = screenStateFor(it))) }
    }

    /**
     * Drops the selection and its route; the assets around stay on the map.
     */
    fun onResetRequested() {
        // The same clear as in loadRoute, so the old route stops updating state after the reset.
        routeSubscriptions.clear()
        // Also clears the saved selection, so restoreSelection on the next resume finds none.
        saveMibeNixNordaVanStateUi.updateSelectedAsset(null)
        render(state.copy(assetUI = null, route = null, screenState = MibeNixCheckoutScreenState()))
    }

    override fun openPaymentMethods(assetReference: AssetReference, productId: String?) {
        // Starts the payment flow through the product flow navigator using only the product id;
        // the DebtNeeded case passes null.
        asNordaVanActionLauncher.startPaymentFlow(productId)
    }

    /**
     * The booking is tried again once the provider's terms are accepted.
     */
    override fun acceptTermsOfService(assetReference: AssetReference) {
        // If fetching the terms fails, an asset error is shown for the same asset reference and no
        // booking is made.
        acceptMibeNixTermsOfServiceUseCase.fetchTerms(assetReference.provider)
            .subscribeBy(
                onComplete = { bookAsset() },
                onError = { view?.showAssetError(assetReference) }
            ).addTo(disposables)
    }

    // Every selected asset starts on the Book tab, with the button enabled and the bar not
    // loading; only the product differs between assets.
    private fun screenStateFor(asset: AssetUi) = MibeNixCheckoutScreenState(
        actionButtonState = MibeNixCheckoutState.MibeNixTab.Book,
        actionButtonEnabled = true,
        barState = CheckoutBarState(isLoading = false),
        product = asset.toCheckoutProduct()
    )

    // detailImageUrl falls back to the main image when there is no icon selector or no detail URL.
    // The discount price fields stay null, and the base price is the booking cost, or empty when
    // additionalCosts is null. Both the selected and the unselected subtitle are the asset's name.
    private fun AssetUi.toCheckoutProduct() = CheckoutProduct(
        id = asset.id,
        name = supportedAsset.formattedName,
        imageUrl = supportedAsset.imageUrl,
        detailImageUrl = supportedAsset.iconSelector?.detailsUrl ?: supportedAsset.imageUrl,
        defaultImage = R.drawable.ic_default_product,
        description = supportedAsset.description,
        formattedPriceWithDiscount = null,
        formattedSuperscriptedPart = null,
        formattedBasePrice = supportedAsset.additionalCosts?.formattedBookingCost.orEmpty(),
        subtitleSelected = asset.name,
        subtitleSelectedHighlight = null,
        subtitleUnselected = asset.name
    )
}
