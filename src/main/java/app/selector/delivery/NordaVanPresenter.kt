/*
 * Runs the delivery predictions screen. It checks location permission, follows the device
 * position, and turns each position into an origin service level, destination suggestions, banners
 * and nearby vehicle markers. Taps lead to checkout, search or adding a favourite address. Every
 * point enters through positionSubject, and distinctPositions passes it on only while a view is
 * attached; originPositions then thins it further for banners and vehicles. startLocationFlow
 * rebuilds the location-session streams in locationFlowDisposables, while device-position and
 * permission streams sit in locationDisposables, and both bags are cleared on pause.
 * isFirstPresentation lets only the first tap after a resume act, and isErrorShown,
 * isNavigatingAway and lastRetryTimeMillis decide when the GPS warning may show.
 */
package app.selector.delivery

import analytics2.AnalyticsTracker
import android.net.Uri
import app.applink2.AppLinkRouter
import app.analytics.journey.BannerEvent
import app.banner.domain.Banner
import app.banner.domain.BannerParams
import app.banner.domain.BannerRepository
import app.sliderbanner.BannerViewContent
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import journey.creation.JourneyLocationSource
import journey.creation.MapInteractionState
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.MoreInfo
import com.cydaza.slideup.banner.toBannerModel
import devicePosition.DevicePositionSource
import either.Either
import either.EitherBuilder
import either.getRightOrThrow
import either.leftOf
import either.rightOf
import here2.HereException
import app.savedplace.EntryPoint
import app.savedplace.FavoriteLocationEvent
import app.savedplace.LocationLabel
import app.ui.utils.distanceMeters
import app.ui.utils.isSameLocation
import app.ui.utils.reemitCurrent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import app.journey.state2.ServiceType
import app.deviceposition.LocationPermission
import app.chatroom.PositionPermissionUseCase
import logging.loggerOf
import app.loyalty4.IsLoyaltyAvailable
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.journey.routing.EntryPointButton
import app.journey.routing.TravelStateNavigator
import alvelin.TaxiNearbyStream
import app.home.journey.JourneyAnalyticsEvent
import app.home.journey.JourneyNavigator
import app.home.journey.PredictionsState
import app.home.journey.SetOriginEvent
import app.home.journey.SuggestedLocationItem
import app.journey.BuilderStatePresenter
import reachability.ReachabilityStatusSource
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import app.disposal.addTo
import app.disposal.ignore
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import scheduling.observeOnBackgroundObservable
import scheduling.observeOnMainObservable
import nearby.servicelevel.ServiceLevel
import nearby.servicelevel.ServiceLevelSource
import app.journey.focus.JourneyFocus
import app.journey.focus.DravaTecParams
import app.ui.base.UiState2
import place.search.PredictionsResult
import suggestions.PredictionsUseCase
import taxi2.AvailableTaxi
import app.util.TimerFactory
import app.alvalin.TripUiState
import account.CurrentUserRepository
import viewstate.ViewStateSink as ViewStateSink2
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Presenter for DestinationPredictionsDeliveryView; reachability is only passed on to the base
 * class, which calls onReachabilityHook.
 */
class NordaVanPresenter(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val viewStateSaver: ViewStateSink2,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val subscribeToAvailableTaxisUseCase: TaxiNearbyStream,
    private val getPredictions: PredictionsUseCase,
    private val getServiceLevel: ServiceLevelSource,
    private val predictionsNavigator: JourneyNavigator,
    private val travelStateNavigator: TravelStateNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getDeviceLocationStatus: PositionPermissionUseCase,
    private val getCurrentUser: CurrentUserRepository,
    private val threadScheduler: SchedulerProvider2,
    private val timeMachine: TimerFactory,
    reachability: ReachabilityStatusSource,
    private val appRouter: AppLinkRouter,
    private val isLoyaltyAvailable: IsLoyaltyAvailable,
    private val getBannersUseCase: BannerRepository,
    private val permissionRequester: PermissionRequester2
) : BuilderStatePresenter<DestinationPredictionsDeliveryView>(reachability) {
    /**
     * Newest raw device fix, recorded before any distance filtering; onFitMapButtonTapped
     * recentres on it straight away.
     */
    private var lastPosition: Point? = null
    /**
     * Built from device positions by updateOriginPosition and replaced by a resolved stop in
     * onOriginRetrieved; notifyOriginChanged writes it to the journey builder and does nothing
     * while it is null.
     */
    private var origin: NordaVanUILocation? = null
    /**
     * Set when the GPS warning is shown so it is not shown twice; cleared by hideLoading2, which
     * then shows the snackbar, or by markOriginRequested.
     */
    private var isErrorShown = false
    /**
     * While true, showTimeoutState shows no warning; toggled by pauseTracking and resumeTracking.
     */
    private var isNavigatingAway = false
    /**
     * Zero puts the retry window far in the past, so the first timeout can warn.
     */
    private var lastRetryTimeMillis: Long = 0
    private val initialState: TripUiState = TripUiState.DeliveryPredictionsState
    /**
     * Latest vehicle markers, kept so a zoom change can redraw them without a new fetch.
     */
    private var mapPredictions: List<MapMarker> = emptyList()
    /**
     * Banners from the latest fetch; findFirstDeliveryBanner searches only this list.
     */
    private var banners: List<Banner> = emptyList()
    /**
     * Single entry point for positions; fed by updatePosition and re-emitted by
     * onRetryPredictionsPressed.
     */
    private val positionSubject = ValueSubject<Point>()
    private val zoomSubject = ValueSubject<Float>()
    /**
     * When false, devicePositionStream drops device fixes, so the map stops following the device.
     */
    private var isMapFitEnabled = true
    /**
     * Re-armed on every resume and consumed by runOnce, so only one of selection, home or work
     * taps acts per resume.
     */
    private var isFirstPresentation = true
    /**
     * Carries resolved origins to subscribeToOrigin for deduplicated analytics.
     */
    private val originSubject = ValueSubject<NordaVanUILocation>()
    private val locationDisposables = DisposeBag()
    private val locationFlowDisposables = DisposeBag()
    private val originDisposables = DisposeBag()
    /**
     * Does no deduplication itself; it only drops points that arrive while no view is attached.
     */
    private val distinctPositions: Observable<Point> = positionSubject.subject
        .filter { isViewDetached().not() }

    // The first position goes through at once, later ones are debounced and must move at least 50 m
    private val originPositions: Observable<Point> = Observable.concat(
        distinctPositions.take(1),
        distinctPositions.skip(1)
            .debounce(5, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
    )
        .distinctUntilChanged { previousPosition, newPosition ->
            previousPosition.distanceMeters(newPosition) < 50.0
        }

    /**
     * Greets the user and starts origin tracking; the location streams start later, through
     * refreshMap or onReachabilityHook calling checkLocationPermission.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        showHelloUser()
        subscribeToOrigin()
    }

    /**
     * Shown by showBanners when no delivery banner exists and the flow runs on coarse location.
     * Its button asks for permission again: a denial, permanent or not, navigates back, and a
     * grant changes nothing here.
     */
    fun showLowAccuracyBanner() {
        val lowAccuracy = BannerStyle.FEATURED
        val title = TextWrapper(
            R.string.low_location_accuracy_disclaimer_delivery_title
        )
        val leftIcon = ImageSource.ResourceSource(
            R.drawable.ic_low_location_accuracy
        )
        val bannerType = Banner.BannerType.COERCE_LOCATION
        val moreInfo = MoreInfo.TextDisplay(
            TextWrapper(
                R.string.low_location_accuracy_disclaimer_button_title
            )
        ) {
            permissionRequester.requestSingle { outcome ->
                when (outcome) {
                    PermissionRequester2.PermissionOutcome.GRANTED -> {
                    }
                    PermissionRequester2.PermissionOutcome.DENIED,
                    PermissionRequester2.PermissionOutcome.PERMANENT_DENIED -> predictionsNavigator.navigateBack()
                }
            }
        }
        val bannerContent = BannerViewContent(
            title = title,
            body = null,
            moreInfo = moreInfo,
            leftIcon = leftIcon,
            style = lowAccuracy,
            type = bannerType
        )
        view?.showBanner(bannerContent)
        // Reported with a null title, so analytics tells this banner apart only by style and type.
        trackBannerShown(title = null, style = lowAccuracy, type = bannerType.value)
    }

    /**
     * Removes the add-home and add-work entries only when hasDoneFirstDropOff is exactly false; a
     * null or true value keeps the list as it is.
     */
    fun List<SuggestedLocation>.filterOutHomeAndWork(): List<SuggestedLocation> {
        return if (currentUser().hasDoneFirstDropOff == false) {
            filter { !it.isAddHome && !it.isAddWork }
        } else {
            this
        }
    }

    /**
     * Keeps the list's order and only removes the first saved home and the first saved work entry
     * when either lies under 500 m from originalPoint. For example, a home 120 m away is dropped
     * and a work 800 m away stays.
     */
    fun orderPredictions(
        suggestionsList: List<SuggestedLocation>,
        originalPoint: Point
    ): List<SuggestedLocation> {
        val home = suggestionsList.firstOrNull { it.isHome }
        val work = suggestionsList.firstOrNull { it.isWork }
        return removeNearbyLocation(
            removeNearbyLocation(suggestionsList, home, originalPoint),
            work,
            originalPoint
        )
    }

    // Drops the location from the list when it lies within 500 m of the original point
    fun removeNearbyLocation(
        suggestionsList: List<SuggestedLocation>,
        suggestedLocation: SuggestedLocation?,
        originalPoint: Point
    ): List<SuggestedLocation> {
        // A missing location or point falls back to 500.0, which fails the strict test below, so
        // the list is returned unchanged; a location exactly 500 m away is also kept.
        val distance = suggestedLocation?.point?.distanceMeters(originalPoint) ?: 500.0
        return if (distance < 500.0) {
            // Uses equality, so any duplicate equal to the removed entry goes too.
            suggestionsList.filter { it != suggestedLocation }
        } else {
            suggestionsList
        }
    }

    /**
     * Stops every location, permission, prediction, banner, vehicle and zoom stream; origin
     * tracking and the base class's disposables stay alive.
     */
    override fun onPausePresenter() {
        super.onPausePresenter()
        loggerOf(this).debug("OnPause")
        locationDisposables.clear()
        locationFlowDisposables.clear()
    }

    /**
     * Clears the suggestions and re-arms runOnce but does not restart any stream; that happens
     * only when checkLocationPermission runs again.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        loggerOf(this).debug("OnResume")
        view?.renderState(PredictionsState.ResetPredictionsState(true))
        isFirstPresentation = true
    }

    fun currentUser(): DomainUser {
        return getCurrentUser.getCurrentUser()
    }

    fun isViewDetached(): Boolean {
        return view == null
    }

    /**
     * FINE and COERCE both start the location flow, and COERCE passes true, which later makes
     * showBanners fall back to the low-accuracy banner. The other statuses leave for a no-location
     * screen after logging analytics.
     */
    fun checkLocationPermission() {
        getDeviceLocationStatus.execute()
            .subscribeBy(
                onError = { loggerOf(this).debug("checkLocationPermission - onError") },
                onNext = { status ->
                    when (status) {
                        LocationPermission.FINE -> startLocationFlow(false)
                        LocationPermission.COERCE -> startLocationFlow(true)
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

    /**
     * The origin is written to the builder before the suggestion, so checkout gets both; later
     * taps after the first are ignored until the next resume.
     */
    fun onPredictionSelected(prediction: SuggestedLocation, pos: Int) {
        runOnce {
            notifyOriginChanged()
            analyticsService.track(JourneyAnalyticsEvent.SuggestionTapEvent(prediction, pos))
            saveNordaVanUI.withSuggestedLocation(prediction, JourneyLocationSource.SLIDER)
            saveNordaVanUI.withFromState(TripUiState.DeliveryPredictionsState)
            travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
        }
    }

    /**
     * After reachability returns, reruns the whole permission check, which rebuilds the location
     * flow.
     */
    override fun onReachabilityHook() {
        loggerOf(this).debug("Retry")
        checkLocationPermission()
    }

    override fun quaneVanFlow(): NordaVanUIValueProvider = getNordaVanUI
    override fun getJourneyFactory(): NordaVanView = saveNordaVanUI

    override fun scope(): TripUiState {
        return initialState
    }

    /**
     * A builder origin point goes through the same pipeline as a device fix and also recentres the
     * map.
     */
    override fun renderJourney(nordaVanUI: NordaVanUI) {
        nordaVanUI.originPoint?.let { originPoint ->
            updatePosition(originPoint)
        }
    }

    /**
     * Clears first so repeated attaches never track twice. Because && binds tighter than ||, an
     * origin counts as unchanged when both hub and resolvedId match or when the resolved points
     * are the same location.
     */
    fun subscribeToOrigin() {
        originDisposables.clear()
        originSubject.subject
            .observeOnBackgroundObservable(threadScheduler)
            .distinctUntilChanged { old, location ->
                old.hub == location.hub && old.resolvedId == location.resolvedId || old.resolvedPoint.isSameLocation(
                    location.resolvedPoint
                )
            }
            .subscribe(this::trackNewOrigin)
            .addTo(originDisposables)
    }

    fun trackNewOrigin(origin: NordaVanUILocation) {
        analyticsService.track(SetOriginEvent(origin))
    }

    /**
     * Pushes the current origin to the journey builder before leaving for checkout or search.
     */
    fun notifyOriginChanged() {
        origin?.let { saveNordaVanUI.withOrigin(it) }
    }

    fun trackBannerShown(title: String?, style: BannerStyle, type: String) {
        analyticsService.track(
            BannerEvent.BannerDisplayEvent(
                title,
                BannerEvent.BannerSource.PREDICTIONS,
                style.value,
                type
            )
        )
    }

    /**
     * The action button is hidden before the base class runs its own teardown.
     */
    override fun onViewWillDisappear() {
        loggerOf(this).debug("ViewWillDisappear")
        view?.hideActionButton()
        super.onViewWillDisappear()
    }

    /**
     * Always reports true; real permission state is handled by checkLocationPermission.
     */
    override val isLocationEnabled: Boolean get() {
        return true
    }

    /**
     * The map starts in its loading state.
     */
    override fun buildMapSettings(): MapConfiguration {
        return MapConfiguration(
            loading = true
        )
    }

    /**
     * Re-enables map following, restarts device updates and recentres at once on the last known
     * fix instead of waiting for the next one.
     */
    override fun onFitMapButtonTapped() {
        super.onFitMapButtonTapped()
        loggerOf(this).debug("onFitMapButtonTapped")
        saveNordaVanUI.withMapInteraction(MapInteractionState.UserHasPressedTheFitButton)
        isMapFitEnabled = true
        subscribeToDevicePositionUpdates()
        lastPosition?.let { updatePosition(it) }
    }

    fun onMapMoveStarted() {
        loggerOf(this).debug("onMapMoveStarted")
    }

    override fun onZoomChanged(zoom: Float) {
        zoomSubject.setAndEmit(zoom)
    }

    /**
     * Feeds the point to all position pipelines and then moves the map at default zoom, animated
     * unless the caller asks otherwise.
     */
    fun updatePosition(point: Point, animated: Boolean = true) {
        positionSubject.setAndEmit(point)
        moveMapTo(point, animated)
    }

    private fun moveMapTo(point: Point, animated: Boolean) {
        view?.moveMapTo(MapPoint(point), animated, ZoomLevel.DEFAULT)
    }

    /**
     * Runs block only on the first call after isFirstPresentation was set, then disarms until
     * onResumePresenter sets it again.
     */
    fun runOnce(block: () -> Unit) {
        if (isFirstPresentation) {
            isFirstPresentation = false
            block()
        }
    }

    /**
     * Each position that passes the 50 m filter clears the list and is sent to the predictions use
     * case. combineLatest holds results back until the service stream has produced one value,
     * whose content is then ignored. Left results keep the stream alive and show the error state.
     */
    fun subscribeToPredictions(serviceObservable: Observable<Either<Throwable, ServiceLevel>>) {
        distinctPositions
            .distinctUntilChanged { previousPosition, newPosition ->
                previousPosition.distanceMeters(newPosition) < 50.0
            }
            .doOnNext { view?.renderState(PredictionsState.ResetPredictionsState(true)) }
            .let { originPositions ->
                getPredictions.observePredictions(originPositions)
            }
            .let { predictions ->
                Observable.combineLatest(
                    predictions,
                    serviceObservable.take(1),
                    BiFunction { predictionResult: Either<Throwable, PredictionsResult>, _: Either<Throwable, ServiceLevel> ->
                        predictionResult
                    }
                )
            }
            .onErrorReturn {
                // A thrown error becomes one Left and then the stream completes, so no further
                // predictions arrive until startLocationFlow subscribes again.
                EitherBuilder<Throwable, PredictionsResult>().left(it)
            }
            .subscribe { result ->
                when (result) {
                    is Either.Right -> onPredictionsRetrieved(result.getValue())
                    is Either.Left -> {
                        loggerOf(this).error("Error getting predictions")
                        showPredictionsError()
                    }
                }
            }
            .addTo(locationFlowDisposables)
    }

    fun showServiceLevelError() {
        view?.state = UiState2.IdleState()
    }

    fun showPredictionsError() {
        view?.state = UiState2.IdleState()
        view?.renderState(PredictionsState.Error)
    }

    /**
     * All three conditions must hold. For example, after markOriginRequested at 0 s, a timeout at
     * 30 s shows nothing and one at 61 s shows the warning. A second timeout shows nothing until
     * isErrorShown is cleared.
     */
    fun showTimeoutState() {
        if (isErrorShown.not() &&
            isNavigatingAway.not() &&
            isRetryWindowActive().not()
        ) {
            isErrorShown = true
            view?.showGpsSignalWarning()
        }
    }

    /**
     * Title text is the user's name inserted into a string resource.
     */
    fun showHelloUser() {
        val titleUser = TextWrapper(
            Pair(R.string.predictions_hello_user_title, arrayOf(getCurrentUser.getCurrentUser().name))
        )
        view?.setTitle(titleUser)
    }

    /**
     * Returns the first banner whose type is allowed in delivery, or null when there is none or
     * the list is empty.
     */
    fun findFirstDeliveryBanner(): Banner? {
        return banners.firstOrNull { it.type.showInDelivery }
    }

    /**
     * Tapping the banner tracks the tap and opens its deeplink, which may be null.
     */
    fun showBanner(banner: Banner) {
        val style = BannerStyle.from(banner.style)
        val bannerModel = banner.toBannerModel { openDeeplink(banner.moreInfo?.deeplink, style, banner.type.value) }
        view?.showBanner(bannerModel)
        trackBannerShown(banner.title, style = style, type = banner.type.value)
    }

    /**
     * Maps each timer emission to a TimeoutException Left, so a timeout travels as a value rather
     * than an error.
     */
    private fun timeoutPositionStream(): Observable<Either<TimeoutException, Point>> {
        return timeMachine.timer2(3, TimeUnit.SECONDS)
            .map { TimeoutException().leftOf() }
    }

    /**
     * Fetches banners for each origin position. An error ends the stream with one empty list,
     * which shows the loading state on fine location or the low-accuracy banner on coarse
     * location.
     */
    fun subscribeToDevicePosition(fallbackLocation: Boolean) {
        originPositions
            .flatMapSingle { point ->
                getBannersUseCase.getBanners(BannerParams.Home(point)).applySchedulersSingle(threadScheduler)
            }
            .onErrorReturn { emptyList() }
            .subscribe { showBanners(it, fallbackLocation) }
            .addTo(locationFlowDisposables)
    }

    /**
     * Checks permission, marks the journey as delivery and updates the loyalty action button; it
     * is the only starting point of the flow besides onReachabilityHook.
     */
    override fun refreshMap() {
        super.refreshMap()
        checkLocationPermission()
        saveNordaVanUI.withServiceType(ServiceType.Delivery)
        subscribeToLocationStatus()
    }

    /**
     * Waits at most 3 s for one fix. A fix moves the map without animation. A timeout shows the
     * warning, other errors show nothing, and in every case the continuous updates start next.
     */
    fun subscribeToFirstPosition() {
        getDevicePositionUseCase.watchPosition(Long.MAX_VALUE.toFloat())
            .take(1)
            .timeout(3, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    if (it is TimeoutException) {
                        showTimeoutState()
                    }
                    subscribeToDevicePositionUpdates()
                },
                onNext = {
                    lastPosition = it
                    updatePosition(it, false)
                    subscribeToDevicePositionUpdates()
                }
            )
            .addTo(locationDisposables)
    }

    /**
     * lastPosition is saved before filtering. Distance is measured against the fix just before,
     * not the last one passed, so steps of 30 m are all dropped even after 90 m in total.
     */
    private fun devicePositionStream(): Observable<Either<TimeoutException, Point>> {
        return getDevicePositionUseCase.watchPosition(100f)
            .doOnNext { lastPosition = it }
            .distinctUntilChanged { previousPosition, newPosition ->
                previousPosition.distanceMeters(newPosition) < 50.0
            }
            .filter { isMapFitEnabled }
            .map { it.rightOf() }
    }

    /**
     * Merges device fixes with the timer. A Right moves the map and ends any warning, while a Left
     * may show the warning.
     */
    fun subscribeToDevicePositionUpdates() {
        loggerOf(this).debug("subscribeToDevicePositionUpdates")

        val takeUntilDeviceEmits = devicePositionStream()
        val emitFinalErrorIfDeviceTimesOut = timeoutPositionStream()
        // Clearing this bag also disposes the permission and first-fix subscriptions held in it,
        // so earlier device subscriptions never run side by side with the new one.
        locationDisposables.clear()

        // The timeout only reports when the device has not emitted a position before it fires
        Observable.merge(
            emitFinalErrorIfDeviceTimesOut.takeUntil(takeUntilDeviceEmits),
            takeUntilDeviceEmits
        ).subscribeBy(
            onError = { loggerOf(this).error(it.toString()) },
            onNext = { result ->
                when (result) {
                    is Either.Right -> {
                        // A fix that arrives while the warning is up clears it and shows the
                        // low-GPS snackbar.
                        updatePosition(result.getRightOrThrow())
                        hideLoading2()
                    }
                    is Either.Left -> showTimeoutState()
                }
            }
        ).addTo(locationDisposables)
    }

    /**
     * Redraws the stored vehicle markers on each zoom value that differs from the one before, as
     * long as markers exist.
     */
    fun subscribeToZoom() {
        zoomSubject.subject
            .filter { !isViewDetached() }
            .distinctUntilChanged()
            .subscribeBy(
                onError = {
                    loggerOf(this).error("There was an error getting zoom changes")
                },
                onNext = {
                    if (mapPredictions.isNotEmpty()) {
                        view?.showMapVehicles(mapPredictions)
                    }
                }
            )
            .addTo(locationFlowDisposables)
    }

    /**
     * Shows the club button when loyalty is available; an error counts as unavailable. The
     * subscription sits in the base class's bag, so it survives pause.
     */
    fun subscribeToLocationStatus() {
        isLoyaltyAvailable.execute()
            .onErrorReturnItem(false)
            .applySchedulersSingle(threadScheduler)
            .subscribe { isUserAvailable ->
                if (isUserAvailable) {
                    view?.renderActionButton(EntryPointButton.ClubButton)
                } else {
                    view?.hideActionButton()
                }
            }.addTo(disposables)
    }

    /**
     * Stores the list first because findFirstDeliveryBanner reads the field. With no delivery
     * banner, fine location gives the loading state and coarse location the low-accuracy banner; a
     * banner found is shown in both cases.
     */
    fun showBanners(banners: List<Banner>, fallbackLocation: Boolean) {
        this.banners = banners
        val banner: Banner? = findFirstDeliveryBanner()

        when {
            banner == null && !fallbackLocation -> view?.showLoadingState()
            banner != null -> showBanner(banner)
            else -> showLowAccuracyBanner()
        }
    }

    fun subscribeToServiceLevel(serviceObservable: Observable<Either<Throwable, ServiceLevel>>) {
        serviceObservable.subscribe(this::handleServiceLevel).addTo(locationFlowDisposables)
    }

    /**
     * A HereException leads to the no-service screen, while any other failure only resets the view
     * to idle.
     */
    private fun handleServiceLevel(result: Either<Throwable, ServiceLevel>) {
        when {
            result is Either.Right -> onOriginRetrieved(result.getValue().stop)
            result is Either.Left && result.getValue() is HereException ->
                travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhNoServiceHereState)
            else -> {
                loggerOf(this).error("There was an error trying to obtain the service level (places)")
                showServiceLevelError()
            }
        }
    }

    /**
     * Does nothing unless the warning was shown; the snackbar then replaces it.
     */
    fun hideLoading2() {
        if (isErrorShown) {
            isErrorShown = false
            view?.showLowGpsSnackbar()
        }
    }

    /**
     * Clears the previous session so repeated permission checks never stack subscriptions.
     * Banners, first fix, service level with predictions, vehicles and zoom are then subscribed in
     * that order.
     */
    fun startLocationFlow(coerce: Boolean) {
        locationFlowDisposables.clear()
        view?.renderState(PredictionsState.ResetPredictionsState(true))
        subscribeToDevicePosition(coerce)
        subscribeToFirstPosition()
        subscribeToMapMoves()
        subscribeToAvailableTaxis()
        subscribeToZoom()
    }

    // True while less than a minute has passed since the last retry
    fun isRetryWindowActive(): Boolean {
        // Strict comparison: with a retry at 10,000 ms the window is active up to 69,999 ms and
        // ends at 70,000.
        return lastRetryTimeMillis + 60000L > Calendar.getInstance().timeInMillis
    }

    /**
     * Each visible position updates the origin's device position, and the resulting service-level
     * stream is handed to both the service-level and the predictions subscriptions.
     */
    fun subscribeToMapMoves() {
        distinctPositions
            .doOnNext(this::updateOriginPosition)
            .let { getServiceLevel.observeServiceLevels(it) }
            .also {
                subscribeToServiceLevel(it)
            }.let {
                subscribeToPredictions(it)
            }
    }

    private fun updateOriginPosition(point: Point) {
        // Copies the existing origin so its other fields survive, or builds a new one from the
        // point alone.
        origin = origin?.copy(devicePosition = point) ?: NordaVanUILocation(devicePosition = point)
    }

    /**
     * Subject to runOnce, like a suggestion tap.
     */
    fun onHomeTapped() {
        runOnce {
            analyticsService.track(
                FavoriteLocationEvent.AddFavTap(
                    EntryPoint.HERE_VIEW,
                    LocationLabel.HOME
                )
            )
            predictionsNavigator.addHomeAddress()
        }
    }

    fun onWorkTapped() {
        runOnce {
            analyticsService.track(
                FavoriteLocationEvent.AddFavTap(
                    EntryPoint.HERE_VIEW,
                    LocationLabel.WORK
                )
            )
            predictionsNavigator.addWorkAddress()
        }
    }

    /**
     * Vehicles are fetched for the thinned origin positions, and a list equal to the one before is
     * not redrawn.
     */
    fun subscribeToAvailableTaxis() {
        loggerOf(this).debug("SubscribeToOriginChangesToShowAvailableTaxis")
        subscribeToAvailableTaxisUseCase.fetchNearbyTaxis(originPositions)
            .distinctUntilChanged()
            .subscribe(this::showAvailableTaxis)
            .addTo(locationFlowDisposables)
    }

    /**
     * Markers are stored for zoom redraws, and their count is tracked even when zero.
     */
    fun showAvailableTaxis(availableTaxis: List<AvailableTaxi>) {
        val markers = availableTaxis.toMapMarkers()
        mapPredictions = markers
        view?.showMapVehicles(markers)
        analyticsService.track(JourneyAnalyticsEvent.AssetsLoadedEvent(markers.size))
    }

    /**
     * The first two entries of each location array become the point's two coordinates, so every
     * array needs at least two entries.
     */
    fun List<AvailableTaxi>.toMapMarkers(): List<MapMarker> {
        return map {
            MapMarker.BearingMarker(
                MapPoint(it.location[0].toDouble(), it.location[1].toDouble()),
                it.iconUrl,
                it.id,
                it.bearing
            )
        }
    }

    /**
     * The tap is tracked even when there is no deeplink.
     */
    fun openDeeplink(deeplink: String?, style: BannerStyle, type: String) {
        analyticsService.track(
            BannerEvent.BannerInfoTapEvent(
                BannerEvent.BannerSource.PREDICTIONS,
                style.value,
                type
            )
        )
        // A null deeplink routes nowhere.
        deeplink?.let { appRouter.routeInternally(Uri.parse(it)) }
    }

    /**
     * Starts the one-minute window that holds back the GPS warning and allows it to show again.
     */
    fun markOriginRequested() {
        lastRetryTimeMillis = Calendar.getInstance().timeInMillis
        isErrorShown = false
    }

    fun resumeTracking() {
        isNavigatingAway = false
    }

    /**
     * Suppresses further warnings and turns any warning already shown into the snackbar.
     */
    fun pauseTracking() {
        isNavigatingAway = true
        hideLoading2()
    }

    /**
     * A special location keeps its stop but has its point accuracy set to zero. The result goes to
     * the builder, the origin field and originSubject, in that order.
     */
    fun onOriginRetrieved(stop: Stop) {
        loggerOf(this).debug("onOriginRetrieved")
        val destination = stop.takeIf { !it.isSpecialLocation }
            ?: stop.copy(point = stop.point.copy(accuracy = 0f))
        val result = NordaVanUILocation(stop = destination)
        saveNordaVanUI.withOrigin(result)
        origin = result
        originSubject.setAndEmit(result)
        view?.hideTooltip()
    }

    /**
     * Sets the view to its long-lived state, filters and prunes the suggestions, and maps add-home
     * and add-work entries to their own item types.
     */
    fun onPredictionsRetrieved(retrievedPredictions: PredictionsResult) {
        loggerOf(this).debug("onPredictionsRetrieved")
        view?.state = UiState2.LongLivedState()
        val sortedPredictions = orderPredictions(
            retrievedPredictions.suggestions.filterOutHomeAndWork(),
            retrievedPredictions.originalPoint
        )
            .map {
                when {
                    it.isAddHome -> SuggestedLocationItem.HomeItem()
                    it.isAddWork -> SuggestedLocationItem.WorkItem()
                    else -> SuggestedLocationItem.fromSuggestion(it)
                }
            }
        view?.renderState(PredictionsState.PredictionsLoadedState(sortedPredictions))
    }

    /**
     * Retries by pushing positionSubject's current point through the position pipelines again,
     * rather than calling the predictions use case directly.
     */
    fun onRetryPredictionsPressed() {
        loggerOf(this).debug("onRetryPredictionsPressed")
        positionSubject.reemitCurrent()
    }

    fun onSearchTapped() {
        analyticsService.track(JourneyAnalyticsEvent.PredictionsSearchBoxTapEvent())
        resetJourneyFlow()
    }

    /**
     * Saves origin, clears estimates, records this screen as entry source and stores destination
     * focus before moving to the stops screen, so that screen finds them in place.
     */
    fun resetJourneyFlow() {
        notifyOriginChanged()
        saveNordaVanUI.clearEstimates()
        saveNordaVanUI.withEntrySource(TripUiState.DeliveryPredictionsState)
        viewStateSaver.saveViewState(DravaTecParams::class, DravaTecParams(JourneyFocus.DESTINATION))
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }
}
