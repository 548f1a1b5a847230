/*
 * Drives the home screen from the device position. checkLocationPermission either routes to a
 * no-location state or calls startLocationFlow, which subscribes the predictions, home-service and
 * service-level streams to positionSubject and then asks for one position. updatePosition sets
 * each new point, whether it comes from markLocationUpdated or from renderJourney. Results go to
 * the view and into saveNordaVanUI, the journey draft that service selection, suggestions and
 * reservations write before travelStateNavigator moves on. Position work lives in
 * locationDisposables and flowDisposables, which a pause clears and a resume, attach or
 * markResumed refills, while saves and popup checks go to the separate disposables bag.
 */
package app.home.journey

import account.CurrentUserRepository
import account.ToolTipDismisserContract
import account.ToolTipSchedulerContract
import accessibility2.AccessibilityAnnouncer
import alvelin.TaxiNearbyStream
import analytics2.AnalyticsTracker
import app.accessibility.AccessibilityEnabledUseCase
import app.accessibility.ClearAccessibilityUseCase
import app.advertising.AdvertisementLoader
import app.alvalin.TripUiState
import app.analytics.journey.LastTrackedBannerTracker
import app.analytics.payment.PaymentMethodsEvent
import app.applink2.AppLinkRouter
import app.assets.AvailableAssetsUseCase
import app.banner.domain.BannerRepository
import app.chatroom.PositionPermissionUseCase
import app.deviceposition.LocationPermission
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import app.disposal.addTo
import app.home.journey.JourneyAnalyticsEvent.ReservationSource
import app.homeservices.HomeServiceSaver
import app.homeservices.HomeServicesProvider
import app.journey.BuilderStatePresenter
import app.journey.focus.DravaTecParams
import app.journey.focus.JourneyFocus
import app.journey.routing.TravelStateNavigator
import app.loyalty4.ClubTooltipSource
import app.loyalty4.IsLoyaltyAvailable
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.marker2.AssetMarkerUI
import app.melvovel.MelvoVelCreationActions
import app.melvovel.UseCase
import app.onboarding2.TrackingEvent
import app.remotesettings2.RemoteSettingsReader
import app.savedplace.EntryPoint
import app.savedplace.FavoriteLocationEvent
import app.savedplace.LocationLabel
import app.state2.StateReader
import app.strings.StringProvider
import app.ui.utils.reemitCurrent
import app.util.TimerFactory
import britelor.OnboardingStatusChecker
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem as ProductGroupItem
import devicePosition.DevicePositionSource
import either.Either
import experiments.ExperimentVariantProvider
import io.reactivex.rxkotlin.subscribeBy
import journey.creation.JourneyLocationSource
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import locationpopup.CoolDownChecker
import logging.loggerOf
import nearby.servicelevel.ServiceLevelSource
import place.search.PredictionsResult
import place.search.SuggestedLocationsUseCase
import promotion.badge.VelroZaUseCase
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import scheduling.observeOnMainObservable
import tos.Section
import viewstate.ViewStateSink
import java.util.Date

/**
 * Presenter of the home screen (PredictionsFragment). The constructor order is the one
 * JourneyModule.provideHomeStatePresenter passes.
 */
class PredictionsPresenter(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val getDevicePositionUseCase: DevicePositionSource,
    subscribeToAvailableTaxisUseCase: TaxiNearbyStream,
    private val getPredictions: SuggestedLocationsUseCase,
    private val getServiceLevel: ServiceLevelSource,
    private val predictionsNavigator: JourneyNavigator,
    private val travelStateNavigator: TravelStateNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getDeviceLocationStatus: PositionPermissionUseCase,
    getCurrentUserUseCase: CurrentUserRepository,
    getVelroZaUseCase: VelroZaUseCase,
    private val threadScheduler: SchedulerProvider2,
    resourcesProvider: StringProvider,
    timeMachine: TimerFactory,
    reachability: ReachabilityStatusSource,
    private val markAccessibilityAsSeenUseCase: ClearAccessibilityUseCase,
    private val getHomeServicesUseCase: HomeServicesProvider,
    private val setCurrentHomeServiceUseCase: HomeServiceSaver,
    private val hasAccessibilityBeenShowedUseCase: AccessibilityEnabledUseCase,
    getMelvoVelCreationStateUiUseCase: UseCase,
    saveMelvoVelCreationStateUi: MelvoVelCreationActions,
    appRouter: AppLinkRouter,
    accessibilityManager: AccessibilityAnnouncer,
    getBannersUseCase: BannerRepository,
    getAvailableAssetsUseCase: AvailableAssetsUseCase,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val shouldShowPopupLocationUseCase: CoolDownChecker,
    permissionRequester: PermissionRequester2,
    getRemoteSettingsUseCase: RemoteSettingsReader,
    shouldShowTooltipUseCase: ToolTipSchedulerContract,
    setToolTipVisitedUseCase: ToolTipDismisserContract,
    getExperimentVariantUseCase: ExperimentVariantProvider,
    resultStateLoader: StateReader,
    isLoyaltyAvailable: IsLoyaltyAvailable,
    getLoyaltyTooltipType: ClubTooltipSource,
    syncAdvertisementsUseCase: AdvertisementLoader,
    private val viewStateSaver: ViewStateSink,
    bannerTrackingManager: LastTrackedBannerTracker,
) : BuilderStatePresenter<HomeView>(reachability) {
    // The origin as known here. updatePosition keeps any stop and swaps in the new device
    // position, while onOriginRetrieved replaces it with a location built from the geocoded stop.
    // It is null until either has run, and while null the taps leave the draft's origin as it is.
    private var origin: NordaVanUILocation? = null
    // The last list from onHomeServicesRetrieved; the indices used by selectHomeService and
    // view.selectProductGroup are positions in this list.
    private var homeServices: List<HomeService> = emptyList()
    // Set by selectHomeService. It is read only for the home service id tracked when a reservation
    // date is picked, and that id is null before any selection.
    private var currentHomeService: HomeService? = null
    // Gate for runOnce: it starts true, turns false at the first gated tap and turns true again
    // only in markResumed.
    private var isFirstPresentation = true
    // True only between onPausePresenter and the next onViewAttached or onResumePresenter, so a
    // resume restarts the streams just once after a real pause.
    private var paused = false
    // Each stream started by startLocationFlow reads its points from here; setAndEmit in
    // updatePosition feeds it.
    private val positionSubject = ValueSubject<Point>()
    // Holds only the permission subscription. It is cleared at each checkLocationPermission, so
    // repeated checks never stack subscriptions.
    private val locationDisposables = DisposeBag()
    // Holds the position, predictions, home-service and service-level subscriptions;
    // startLocationFlow and markPaused each clear all of them together.
    private val flowDisposables = DisposeBag()

    // Clearing paused here means an onResumePresenter that follows attach does not run
    // checkLocationPermission a second time.
    override fun onViewAttached() {
        super.onViewAttached()
        paused = false
        checkLocationPermission()
        // The alert is offered while the accessibility flag is still set; either answer clears it.
        if (hasAccessibilityBeenShowedUseCase.execute()) {
            // Only the search box is hidden here; the alert's answers arrive through
            // onAddPlaceTapped and trackPredictionsVisibility.
            analyticsService.track(JourneyAnalyticsEvent.AccessibilityAlertEvent())
            view?.hideSearchBox()
        }
    }

    // These overrides hand the base presenter the same getNordaVanUI and saveNordaVanUI that this
    // class uses, and HomeState as its scope.
    override fun quaneVanFlow(): NordaVanUIValueProvider = getNordaVanUI
    override fun getJourneyFactory(): NordaVanView = saveNordaVanUI
    override fun scope(): TripUiState = TripUiState.HomeState

    // Only the origin point of a rendered journey is used. It goes through updatePosition like a
    // fresh fix, so the streams on positionSubject see it; a journey without one changes nothing.
    override fun renderJourney(nordaVanUI: NordaVanUI) {
        nordaVanUI.originPoint?.let { updatePosition(it) }
    }

    // Each status emission is handled on its own. FINE or COERCE starts the position streams,
    // while NOT_ALLOWED and DISABLED each track their own event and move to the matching
    // no-location state. An error is only logged and leaves the view as it was.
    fun checkLocationPermission() {
        locationDisposables.clear()
        getDeviceLocationStatus.execute()
            .subscribeBy(
                onError = { loggerOf(this).debug("checkLocationPermission - onError") },
                onNext = { status ->
                    when (status) {
                        LocationPermission.FINE, LocationPermission.COERCE -> startLocationFlow()
                        LocationPermission.NOT_ALLOWED -> {
                            analyticsService.track(JourneyAnalyticsEvent.JourneyNoLocationViewEvent.NoLocationLocationEvent)
                            travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhLocationNotAllowedState)
                        }
                        LocationPermission.DISABLED -> {
                            analyticsService.track(JourneyAnalyticsEvent.JourneyNoLocationViewEvent.NoLocationGpsEvent)
                            travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhLocationDisabledState)
                        }
                    }
                }
            )
            .addTo(locationDisposables)
    }

    private fun startLocationFlow() {
        // Each (re)start replaces the previous position, predictions and home-service streams.
        flowDisposables.clear()
        // The loading state is hidden only by onPredictionsRetrieved, on a successful predictions
        // result.
        view?.showLoadingState()
        subscribeToPredictions()
        subscribeToHomeServices()
        subscribeToServiceLevel()
        // Asked last, after the three subscriptions exist, so the first point emitted already has
        // listeners.
        markLocationUpdated()
    }

    /**
     * Asks the device for a fresh position; the low-GPS snackbar calls it to retry.
     */
    fun markLocationUpdated() {
        // Only the first position counts. An error shows the low-GPS signal, and because the
        // subscription sits in flowDisposables, a pause drops a pending request.
        getDevicePositionUseCase.watchPosition(100f)
            .take(1)
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = { view?.showLowGpsSignal() },
                onNext = { updatePosition(it) }
            )
            .addTo(flowDisposables)
    }

    private fun updatePosition(point: Point) {
        // Example: an origin holding a geocoded stop and an old point keeps that stop and gets
        // this point; with origin null, a new location holds only the point.
        origin = origin?.copy(devicePosition = point) ?: NordaVanUILocation(devicePosition = point)
        // Emitted before the map moves; every stream still subscribed from startLocationFlow
        // reacts to this point.
        positionSubject.setAndEmit(point)
        view?.moveMapTo(MapPoint(point), true, ZoomLevel.DEFAULT)
    }

    private fun subscribeToPredictions() {
        // Either.Left renders Error but keeps the subscription, so a later point on
        // positionSubject can load predictions again. onError also renders Error, but it ends the
        // subscription until startLocationFlow runs again.
        getPredictions.observePredictions(positionSubject.asObservable())
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = { view?.renderState(PredictionsState.Error) },
                onNext = { result ->
                    when (result) {
                        is Either.Right -> onPredictionsRetrieved(result.getValue())
                        is Either.Left -> view?.renderState(PredictionsState.Error)
                    }
                }
            )
            .addTo(flowDisposables)
    }

    /** The place where the rider stands, geocoded from the position (which also feeds the HereStream), is the draft's origin. */
    private fun subscribeToServiceLevel() {
        // Only Right results change origin. Left is ignored, and an error is logged and ends the
        // subscription, leaving origin as updatePosition built it.
        getServiceLevel.observeServiceLevels(positionSubject.asObservable())
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error("Error getting the service level") },
                onNext = { result -> if (result is Either.Right) onOriginRetrieved(result.getValue().stop) }
            )
            .addTo(flowDisposables)
    }

    private fun onOriginRetrieved(stop: Stop) {
        // The stop alone forms the new origin, which is written to the draft at once rather than
        // waiting for a tap.
        origin = NordaVanUILocation(stop = stop).also { saveNordaVanUI.withOrigin(it) }
    }

    private fun onPredictionsRetrieved(result: PredictionsResult) {
        view?.hideLoadingState()
        // Order is kept. isAddHome is tested before isAddWork, so a suggestion flagged both
        // becomes a HomeItem, and a flagged item is built without the suggestion's data.
        val items = result.suggestions.map {
            when {
                it.isAddHome -> SuggestedLocationItem.HomeItem()
                it.isAddWork -> SuggestedLocationItem.WorkItem()
                else -> SuggestedLocationItem.fromSuggestion(it)
            }
        }
        view?.renderState(PredictionsState.PredictionsLoadedState(items))
    }

    private fun subscribeToHomeServices() {
        // take(1) ties home services to the first point after each startLocationFlow, so later
        // points do not refetch; fetchHomeServices may still emit more than once through flatMap.
        positionSubject.asObservable()
            .take(1)
            .flatMap { getHomeServicesUseCase.fetchHomeServices(it) }
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error("Error getting home services") },
                onNext = { onHomeServicesRetrieved(it) }
            )
            .addTo(flowDisposables)
    }

    // A new list replaces the old one and the view's groups. Example: [A, B selected, C selected]
    // selects index 1, the first selected one. A list with none selected leaves currentHomeService
    // and the draft's service as they were.
    fun onHomeServicesRetrieved(services: List<HomeService>) {
        homeServices = services
        // True for exactly one service; an empty list passes false.
        view?.setOnlyOneProductGroup(services.size == 1)
        view?.updateProductGroups(
            services.map {
                ProductGroupItem.ProductGroupUI(it.id.value, it.name, it.iconUrl, it.isSelected, it.id.selectable, null)
            }
        )
        val selected = services.indexOfFirst { it.isSelected }
        if (selected >= 0) selectHomeService(selected)
    }

    fun selectServiceById(productId: String) {
        // An unknown id returns before anything is tracked or saved. A known id tracks the tap and
        // then selects the service the same way onHomeServicesRetrieved does.
        val index = homeServices.indexOfFirst { it.id.value == productId }
        if (index < 0) return
        analyticsService.track(JourneyAnalyticsEvent.TravelProductGroupTapEvent(productId))
        selectHomeService(index)
    }

    // index must be valid in homeServices; both callers only pass indexOfFirst results that are
    // not negative.
    private fun selectHomeService(index: Int) {
        val homeService = homeServices[index]
        currentHomeService = homeService
        // The draft, the persisted choice and the view are each told. The save goes to
        // disposables, not flowDisposables, so a pause does not drop it.
        saveNordaVanUI.withHomeService(homeService)
        setCurrentHomeServiceUseCase.saveHomeService(homeService)
            .subscribeBy(onError = { loggerOf(this).error("Error saving the home service") })
            .addTo(disposables)
        view?.selectProductGroup(index)
        // A service with a popup location asks once, with its id and cool-down period, whether to
        // show it, and only a true answer shows the popup; without a popup location there is no
        // check.
        homeService.popupDisplayLocation?.let { popup ->
            shouldShowPopupLocationUseCase.shouldShow(popup.id, popup.coolDownPeriod)
                .take(1)
                .observeOnMainObservable(threadScheduler)
                .subscribeBy(
                    onError = { loggerOf(this).error("Error checking the location popup") },
                    onNext = { show -> if (show) view?.showPopup(popup) }
                )
                .addTo(disposables)
        }
    }

    fun trackNewOrigin(origin: NordaVanUILocation) {
        analyticsService.track(SetOriginEvent(origin))
    }

    // Recentres on the marker with the same animation and zoom as updatePosition, without touching
    // origin or positionSubject.
    fun onAssetMarkerTapped(assetMarkerUI: AssetMarkerUI) {
        view?.moveMapTo(MapPoint(assetMarkerUI.point.latitude, assetMarkerUI.point.longitude), true, ZoomLevel.DEFAULT)
    }

    // Acts on positionSubject, the one input of the predictions stream, rather than calling
    // getPredictions directly.
    fun retryPredictions() {
        positionSubject.reemitCurrent()
    }

    /**
     * While paused (another screen over the home, or its view destroyed under the next state's screen) nothing reaches
     * the view: the streams stop and start again on resume.
     */
    override fun onPausePresenter() {
        // markPaused leaves the disposables bag alone, so a home-service save or popup check that
        // has already started keeps going.
        super.onPausePresenter()
        paused = true
        markPaused()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // A resume without a pause before it, such as one right after onViewAttached, does
        // nothing, which avoids a second permission check.
        if (paused) {
            paused = false
            checkLocationPermission()
        }
    }

    // Does not set paused, so after a direct call only markResumed or a new attach restarts the
    // streams; onResumePresenter does not.
    fun markPaused() {
        locationDisposables.clear()
        flowDisposables.clear()
    }

    fun markResumed() {
        // Resets the predictions list and re-arms runOnce before the permission check starts the
        // streams again.
        view?.renderState(PredictionsState.ResetPredictionsState(true))
        isFirstPresentation = true
        checkLocationPermission()
    }

    // The accessibility alert's "go to settings" answer
    fun onAddPlaceTapped() {
        // The tap event gets true here and false in trackPredictionsVisibility; only this answer
        // also opens accessibility through predictionsNavigator.
        analyticsService.track(JourneyAnalyticsEvent.AccessibilityAlertTapEvent(true))
        markAccessibilityAsSeenUseCase.execute()
        predictionsNavigator.openAccessibility()
    }

    // The accessibility alert's "later" answer
    fun trackPredictionsVisibility() {
        analyticsService.track(JourneyAnalyticsEvent.AccessibilityAlertTapEvent(false))
        markAccessibilityAsSeenUseCase.execute()
    }

    /**
     * The reservation onboarding is shown first when it has not been seen; its result (request
     * codes 18 and 19) comes back to showReserveDatePicker.
     */
    fun startServiceFlow(source: ReservationSource) {
        analyticsService.track(JourneyAnalyticsEvent.JourneyCheckoutReservationEvent(source))
        // ReservationSource.HomeSource maps to 18; every other source maps to 19.
        openReservationOnboardingOr(if (source == ReservationSource.HomeSource) 18 else 19) {
            showReserveDatePicker(source)
        }
    }

    // Same as startServiceFlow without a source; the onboarding result (code 44) comes to showDatePicker.
    fun onBookLaterTapped() {
        openReservationOnboardingOr(44) { showDatePicker() }
    }

    private fun openReservationOnboardingOr(code: Int, block: () -> Unit) {
        // When the seen-check fails, block runs as if the onboarding had been seen. When the
        // onboarding has not been seen, block is skipped and the onboarding opens with code, so
        // the picker is reached only through its result.
        shouldShowRalroLorUseCase.executeAsync(Section.ReserveAuctionSection.Reserve)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { block() },
                onSuccess = { hasBeenSeen ->
                    if (hasBeenSeen) {
                        block()
                    } else {
                        predictionsNavigator.openRalroLor(Section.ReserveAuctionSection.Reserve, TrackingEvent.RESERVE_BUTTON_TAP, code)
                    }
                }
            )
            .addTo(disposables)
    }

    fun showReserveDatePicker(source: ReservationSource) {
        // The date callback tracks the continue event with the current home service id, which is
        // null before any selection, and then starts the reservation.
        predictionsNavigator.showDatePicker(Section.ReserveAuctionSection.Reserve) { date ->
            analyticsService.track(
                JourneyAnalyticsEvent.JourneyCheckoutReservationDataContinueEvent(source, currentHomeService?.id?.value)
            )
            startReservation(date)
        }
    }

    fun showDatePicker() {
        // Same picker, with no tracking before the reservation starts.
        predictionsNavigator.showDatePicker(Section.ReserveAuctionSection.Reserve) { startReservation(it) }
    }

    private fun startReservation(date: Date) {
        // The start time is written before resetJourneyFlow, so the draft already holds it when
        // navigation happens.
        saveNordaVanUI.withStartTime(date)
        resetJourneyFlow()
    }

    fun onHomeShortcutTapped() {
        // Gated by runOnce: after any gated tap, this one is ignored until markResumed.
        runOnce {
            analyticsService.track(FavoriteLocationEvent.AddFavTap(EntryPoint.HERE_VIEW, LocationLabel.HOME))
            predictionsNavigator.addHomeAddress()
        }
    }

    fun onWorkShortcutTapped() {
        runOnce {
            analyticsService.track(FavoriteLocationEvent.AddFavTap(EntryPoint.HERE_VIEW, LocationLabel.WORK))
            predictionsNavigator.addWorkAddress()
        }
    }

    fun onPaymentShortcutTapped() {
        // This also counts as the one gated tap, though it only opens payment.
        runOnce { predictionsNavigator.openPayment(PaymentMethodsEvent.EntryPoint.HOME) }
    }

    fun onSuggestionClicked(prediction: SuggestedLocation, pos: Int) {
        runOnce {
            // origin goes first, and only when known; with origin null the draft keeps whatever
            // origin it had. The suggestion is then stored with source SLIDER and HomeState as the
            // from-state before the checkout navigation.
            origin?.let { saveNordaVanUI.withOrigin(it) }
            analyticsService.track(JourneyAnalyticsEvent.SuggestionTapEvent(prediction, pos))
            saveNordaVanUI.withSuggestedLocation(prediction, JourneyLocationSource.SLIDER)
            saveNordaVanUI.withFromState(TripUiState.HomeState)
            travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
        }
    }

    private fun runOnce(block: () -> Unit) {
        // Example: onSuggestionClicked runs and sets the gate to false, so a following
        // onHomeShortcutTapped is dropped; markResumed sets the gate back to true and the next tap
        // runs.
        if (isFirstPresentation) {
            isFirstPresentation = false
            block()
        }
    }

    private fun resetJourneyFlow() {
        // As in onSuggestionClicked, a null origin leaves the draft's origin untouched. Estimates
        // are cleared so that none from an earlier draft remain.
        origin?.let { saveNordaVanUI.withOrigin(it) }
        saveNordaVanUI.clearEstimates()
        saveNordaVanUI.withEntrySource(TripUiState.HomeState)
        // The stops screen's parameters are stored under the DravaTecParams class key, with the
        // focus on the destination, before navigateTo runs.
        viewStateSaver.saveViewState(DravaTecParams::class, DravaTecParams(JourneyFocus.DESTINATION))
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }
}
