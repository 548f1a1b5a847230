/*
 * Drives the screen for a booked vehicle and reacts to booked-state updates for the cached
 * booking. onResumePresenter subscribes to those updates, and each one goes through
 * handleJourneyUpdate. That method sets up the map once, then restarts the reservation countdown
 * and the position watcher that decides whether the rider is close enough to unlock. The fields
 * currentJourney, remainingSeconds, userLocation, distanceMeters and startEnabled are updated by
 * these streams and read back when analytics properties are built. Start, cancel, terminate and
 * toot actions are sent from click handlers, and progress after them arrives through the state
 * stream.
 */
package app.mibenix

import advertisement2.AdvertisementBanner2 as AdvertisementBanner
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsTracker
import app.assets.AssetWalkingRouteUseCase
import app.mibenix.BookedAnalyticsEvent.ActiveConfirmTapEvent
import app.mibenix.BookedAnalyticsEvent.ActivePopupEvent
import app.mibenix.BookedAnalyticsEvent.BookedCancelConfirmTapEvent
import app.mibenix.BookedAnalyticsEvent.BookedCancelTapEvent
import app.mibenix.BookedAnalyticsEvent.AnalyticProperties as BookedEventProperties
import app.mibenix.BookedAnalyticsEvent.BookedStartFailEvent
import app.mibenix.BookedAnalyticsEvent.BookedStartSuccessEvent
import app.mibenix.BookedAnalyticsEvent.BookedStartTapEvent
import app.mibenix.BookedAnalyticsEvent.BookedTootFailEvent
import app.mibenix.BookedAnalyticsEvent.BookedTootSuccessEvent
import app.mibenix.BookedAnalyticsEvent.BookedTootTapEvent
import app.mibenix.BookedAnalyticsEvent.BookedViewEvent
import app.mibenix.BookedAnalyticsEvent.BookingExpiredConfirmTapEvent
import app.mibenix.BookedAnalyticsEvent.BookingExpiredPopupEvent
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.injection.Clock2
import app.journey.state.AsState
import app.journey.state.AsStateName
import app.journey.state.AsStateSource
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import ui.map.MapPresenter
import app.productdetail.toProductDetailUI
import app.strings.StringProvider
import app.trip.TripAction
import app.ui.base.RideType
import app.ui.utils.distanceMeters
import app.util.TimerFactory
import app.util.isNull
import app.util.toSeconds
import app.booking.cancel.CancelReasonEvent
import welnetec.MibeNixJourneyUi
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.data.extension.isRetryable
import com.cydaza.rider.domain.deviceposition.model.Point
import devicePosition.DevicePositionSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import journey.control.JourneyActionDispatcher
import journey.control.JourneyCanceller
import journey3.JourneyActionGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging3.loggerOf
import paymentmethod2.PaymentMethodInformationGateway
import reachability.ReachabilityStatusSource
import rider.ads.tracking.AnalyticsEventKey
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TravelState
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import mibenix.checkout.AnalyticsEvent.Screen
import mibenix.checkout.AnalyticsEvent.TariffDetailsEvent
import vehicle.commands.CarCommand
import java.util.concurrent.TimeUnit

class CheckoutState(
    reachability: ReachabilityStatusSource,
    private val navigator: VehicleDetailNavigator,
    private val getAssetWalkingRouteUpdates: AssetWalkingRouteUseCase,
    private val analyticsService: AnalyticsTracker,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val sendMovoActionUseCase: JourneyActionDispatcher,
    private val cancelMovoJourney: JourneyCanceller,
    private val sendMibeNixAction: JourneyActionGateway,
    private val getDevicePosition: DevicePositionSource,
    private val getCachedASState: AsStateSource,
    private val getPaymentMethodInformation: PaymentMethodInformationGateway,
    private val timeMachine: TimerFactory,
    private val timeProvider: Clock2,
    private val resourcesProvider: StringProvider,
    private val advertisementsController: BannerAdController,
    private val threadScheduler: SchedulerProvider2
) : MapPresenter<BookedView>(reachability) {

    override val mapMode: RideType = RideType.MibeNix
    override fun buildMapSettings(): MapConfiguration =
        MapConfiguration()

    /**
     * Holds only the countdown timer; startCountdown and onJourneyTimeout clear it first, so no
     * more than one countdown ticks at a time.
     */
    private val journeySubscriptions = DisposeBag()
    /**
     * Holds only the position watcher; observeUnlockDistance clears it before deciding whether to
     * watch again.
     */
    private val unlockSubscriptions = DisposeBag()

    /**
     * Last value shown by the countdown, sent as reservedTimeLeft in analytics; stays 0 until the
     * first tick.
     */
    private var remainingSeconds: Int = 0
    private var routeId: String? = null
    /**
     * Latest position from the unlock watcher; null until it first emits, and sent with analytics
     * as the user's location.
     */
    private var userLocation: Point? = null
    /**
     * Distance from the last watched position to the vehicle; stays 0.0 before any position and is
     * reported with the start tap.
     */
    private var distanceMeters = 0.0
    /**
     * True when within unlock range or when the position watcher failed; onStartClicked also uses
     * it to restore the cancel button after a failed start.
     */
    internal var startEnabled: Boolean = false
    /**
     * Null until the first state update; handleJourneyUpdate relies on that null to do the
     * one-time map centering and route load.
     */
    private var currentJourney: MibeNixJourneyUi? = null

    /**
     * Starts collecting banner state before asking the controller for this screen's banner.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        observeAdvertisements()
        advertisementsController.showBannerAdForScreen(AnalyticsEventKey.ASSET_SHARING_BOOKED)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        advertisementsController.clear()
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        // The countdown and the position watcher are stopped here. The countdown is rebuilt from
        // timestamps by startCountdown on the next BOOKED, STARTING or CANCELLING update, so no
        // time is lost while paused.
        journeySubscriptions.dispose()
        unlockSubscriptions.dispose()
    }

    /**
     * When a journey is already known, for example on returning to the screen, redraws the line
     * from the user to the vehicle.
     */
    override fun onPresenterStarted() {
        currentJourney?.asset?.asset?.let(::showRouteForAsset)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // The pause handler cleared the position watcher, so it is rebuilt here for the last known
        // journey before new updates arrive.
        currentJourney?.let(::observeUnlockDistance)
        observeTravelState()
        observeStartEnabled()
    }

    /**
     * Uses the same booked-state stream as observeTravelState but only reacts to STARTING updates
     * marked ready to start; with no cached booking it subscribes with an empty id.
     */
    fun observeStartEnabled() {
        val journeyId = getCurrentBooking()?.id
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.MibeNixState, TripUiState.MibeNixUiState.AssetActiveUiState.AssetBookedState>(journeyId.orEmpty(), StateChangeFilter.RideStateChange.NewStateChange, onlyForState = UiStateName.AsBooked)
            .applySchedulers(threadScheduler)
            .filter { it.state.quaneVan == AsStateName.STARTING && it.state.isReadyToStart }
            .subscribeBy(
                onNext = { view?.showStartingJourney() },
                onError = { loggerOf(this).error(it, "Error getting the state") }
            ).addTo(disposables)
    }

    /**
     * Returns quietly when there is no journey or it has no id. On success nothing is reset here,
     * because later state updates drive the UI; on error the buttons and loading come back and the
     * popup is dismissed.
     */
    fun cancelJourney() {
        val asset = currentJourney ?: return
        val cancelParams = asset.id ?: return
        view?.setStartEnabled(false)
        view?.setLoading(true)
        cancelMovoJourney.cancel(cancelParams)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error sending cancel-terminate action")
                    view?.setLoading(false)
                    view?.setStartEnabled(true)
                    view?.dismissPopup()
                },
                onComplete = { }
            ).ignore()
    }

    /**
     * Sends the terminate action; failures are only logged and nothing on screen changes.
     */
    fun terminateJourney(journeyId: String) {
        sendMovoActionUseCase.dispatch(journeyId, TripAction.TERMINATE)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error sending terminate action") },
                onComplete = { }
            ).ignore()
    }

    /**
     * The reason is tracked before the cancel request is sent.
     */
    fun onEvent(event: CancelReasonEvent) {
        trackEvent(event)
        cancelJourney()
    }

    fun centerMap(point: Point, animated: Boolean = true) {
        view?.moveToMapPoint(MapPoint(point), animated)
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        view?.hideSecondaryButton()
        routeId?.let { view?.showRoute(it) }
    }

    /**
     * Each route emission stores its path so onViewWillAppear can redraw it, then draws the route
     * and the straight user-to-vehicle line.
     */
    fun loadRoute(asset: Asset) {
        getAssetWalkingRouteUpdates.getWalkingRoute(asset)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error getting the route") },
                onNext = {
                    routeId = it.path
                    view?.showRoute(it.path)
                    showRouteForAsset(asset)
                }
            ).addTo(disposables)
    }

    /**
     * Draws a two-point line from the current device position to the vehicle; without a known
     * position it only centers the map on the vehicle.
     */
    fun showRouteForAsset(asset: Asset) {
        val userPointInMap = getDevicePosition.currentPoint()
        if (userPointInMap != null) {
            showPolyline(listOf(userPointInMap, asset.loc))
        } else {
            centerMap(asset.loc, animated = true)
        }
    }

    fun showPolyline(points: List<Point>) {
        view?.showPoints(points)
    }

    /**
     * Every update stores the journey, refreshes details and restarts the unlock watcher. In
     * STARTING and CANCELLING the countdown keeps running with loading shown, because the
     * reservation has not ended. TIMEOUT hands over to onJourneyTimeout, and the remaining states
     * change nothing here.
     */
    private fun handleJourneyUpdate(journey: MibeNixJourneyUi) {
        if (currentJourney.isNull()) {
            centerMap(journey.asset.asset.loc)
            loadRoute(journey.asset.asset)
        }
        currentJourney = journey
        view?.showJourneyDetails(journey)
        observeUnlockDistance(journey)
        when (journey.quaneVan) {
            AsStateName.BOOKED -> {
                startCountdown(journey)
                view?.setLoading(false)
            }

            AsStateName.STARTING,
            AsStateName.CANCELLING -> {
                startCountdown(journey)
                view?.setLoading(true)
            }

            AsStateName.TIMEOUT -> onJourneyTimeout(journey)
            AsStateName.RESUMING,
            AsStateName.PAUSED,
            AsStateName.PAUSING,
            AsStateName.CANCELLED,
            AsStateName.TERMINATED,
            AsStateName.STARTED,
            AsStateName.STOPPED,
            AsStateName.STOPPING -> Unit
        }
    }

    /**
     * Shows zero, stops the countdown and tracks the expiry popup; terminate is sent only when the
     * rider accepts that popup.
     */
    fun onJourneyTimeout(journey: MibeNixJourneyUi) {
        view?.showReservedTime(0L)
        journeySubscriptions.dispose()
        analyticsService.track(BookingExpiredPopupEvent())
        view?.setOnAcceptClicked {
            analyticsService.track(BookingExpiredConfirmTapEvent())
            terminateJourney(journey.id)
        }
    }

    /**
     * Rebuilds the countdown from timestamps instead of counting on from the old value, so a
     * restart after pause or a new update stays in step with the booking. Elapsed time is floored
     * at 0 and remaining time is floored at 0, so an expired booking shows 0.
     */
    fun startCountdown(journey: MibeNixJourneyUi) {
        journeySubscriptions.dispose()
        val currentTime = timeProvider.currentTimeMillis()
        val bookingTimeElapsed = maxOf(journey.getBookingTimeElapsed(currentTime), 0L)
        val totalSeconds = (journey.reservationTime - bookingTimeElapsed)
            .coerceAtLeast(0)
            .toSeconds()

        // Example: if totalSeconds is 90, ticks 0, 1, 2… map to 90, 89, 88…, and takeUntil passes
        // the 0 through before completing, so the display ends on 0.
        timeMachine.interval(period = 1, timeUnit = TimeUnit.SECONDS)
            .map { (totalSeconds - it).coerceAtLeast(0) }
            .takeUntil { it == 0L }
            .subscribe { remainingSeconds ->
                this@CheckoutState.remainingSeconds = remainingSeconds.toInt()
                view?.showReservedTime(remainingSeconds)
            }.addTo(journeySubscriptions)
    }

    /**
     * Each read asks the controller for its state flow again rather than keeping one.
     */
    val advertisements: Flow<BannerAdState>
        get() = advertisementsController.getState()

    /**
     * Each banner state tracks a booked view event and updates the banner; any state other than an
     * update sends null, which hides the banner and logs the view without one.
     */
    fun observeAdvertisements() {
        getScope().launch {
            advertisements.collect { state ->
                if (state is BannerAdState.UpdateAdvertisement) {
                    sendAdBanner(state.adBannerData)
                    view?.showAdvertisement(state.adBannerData)
                } else {
                    sendAdBanner(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }

    /**
     * The tap and banner event are always tracked, with a null journey id when no booking is
     * cached; the ad itself opens only when the banner carries an action.
     */
    fun onBannerDataReceived(bannerData: AdvertisementBanner) {
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(bannerData))
        val journeyId = getCurrentBooking()?.id
        advertisementsController.trackBannerEvent(bannerData, journeyId)
        if (bannerData.action != null) {
            val journeyId = getCurrentBooking()?.id
            advertisementsController.showBannerAd(bannerData, journeyId)
        }
    }

    private fun sendAdBanner(adBannerData: AdvertisementBanner?) {
        analyticsService.track(BookedViewEvent(getCurrentBooking()?.id, adBannerData))
    }

    fun onBackPressed() {
        analyticsService.track(ActivePopupEvent())
        view?.close()
    }

    /**
     * Analytics are skipped when neither a journey nor a cached booking exists; showJourney is
     * still called, possibly with null.
     */
    fun onShareClicked() {
        buildAnalyticsInfo()?.let { analyticsService.track(BookedCancelConfirmTapEvent(it)) }
        view?.showJourney(currentJourney)
    }

    fun onSupportClicked() {
        buildAnalyticsInfo()?.let { analyticsService.track(BookedCancelTapEvent(it)) }
        view?.showBookingExpired()
    }

    /**
     * Does nothing until a journey has arrived; the payment method is read synchronously when the
     * detail screen opens.
     */
    fun onBookClicked() {
        currentJourney?.asset?.let {
            analyticsService.track(TariffDetailsEvent(Screen.BOOK))
            navigator.showVehicleDetail(it.toProductDetailUI(resourcesProvider), getPaymentMethodInformation.execute().paymentMethod)
        }
    }

    /**
     * Start and cancel are disabled and loading is shown before dispatching, so repeated taps
     * cannot send START twice while the request runs.
     */
    fun onStartClicked() {
        val journey = currentJourney ?: return
        val journeyId = journey.id ?: return
        view?.setStartEnabled(false)
        view?.setCancelEnabled(false)
        view?.setLoading(true)

        buildAnalyticsInfo()?.let { analytics ->
            analyticsService.track(BookedStartTapEvent(analytics, distanceMeters))
        }

        sendMovoActionUseCase
            .dispatch(journeyId, TripAction.START)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error sending start action")
                    buildAnalyticsInfo()
                        ?.let { analytics -> analyticsService.track(BookedStartFailEvent(analytics)) }
                    view?.setLoading(false)
                    view?.setStartEnabled(true)
                    view?.setCancelEnabled(startEnabled)
                    view?.dismissPopup()
                },
                onComplete = {
                    buildAnalyticsInfo()
                        ?.let { analyticsService.track(BookedStartSuccessEvent(it)) }
                }
            ).addTo(disposables)
    }

    /**
     * The toot flag is set to true while the command is in flight and to false when it ends either
     * way. Retryable errors show showStartFailed, and other errors clear the map points.
     */
    fun onTootClicked() {
        val journey = currentJourney ?: return
        view?.setTootEnabled(true)
        analyticsService.track(BookedTootTapEvent(journey.asset.asset))
        sendMibeNixAction.postAction(
            journey.id,
            CarCommand.TOOT
        ).subscribeBy(
            onComplete = {
                analyticsService.track(BookedTootSuccessEvent(journey.asset.asset))
                view?.setTootEnabled(false)
            },
            onError = {
                loggerOf(this).error(it, "Error sending the toot action")
                analyticsService.track(BookedTootFailEvent(journey.asset.asset))
                view?.setTootEnabled(false)
                if (it.isRetryable()) view?.showStartFailed() else view?.clearMapPoints()
            }
        ).addTo(disposables)
    }

    /**
     * Reads the cached state on every call; nothing here stores it.
     */
    fun getCurrentBooking(): AsState? = getCachedASState.execute()

    /**
     * Only a BOOKED journey is watched. Example: with a minimum of 50 meters, a position 42.3
     * meters away gives true, which marks the rider in range and enables cancel.
     */
    fun observeUnlockDistance(forJourney: MibeNixJourneyUi) {
        unlockSubscriptions.dispose()
        when (forJourney.quaneVan) {
            AsStateName.BOOKED -> {
                val minimumMetersToUnlock = forJourney.asset.supportedAsset.minimumMetersToUnlock
                val assetLocation = forJourney.asset.asset.loc
                getDevicePosition.watchPosition(100f)
                    .doOnNext { userLocation = it }
                    .map { position ->
                        distanceMeters = position.distanceMeters(assetLocation)
                        distanceMeters <= minimumMetersToUnlock
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        loggerOf(this).error(throwable, "Error trying to know if the start button should be enabled, so let it enabled")
                        Observable.just(true)
                    }.subscribeBy(
                        onNext = { startEnabled ->
                            this@CheckoutState.startEnabled = startEnabled
                            view?.setInUnlockRange(startEnabled)
                            view?.setCancelEnabled(startEnabled)
                        },
                        onError = { loggerOf(this).error(it, "Error is already being handle through onErrorResumeNext, so this case should never be reached") }
                    )
                    .addTo(unlockSubscriptions)
            }

            // Outside BOOKED no watcher runs, since the bag was just cleared; the screen shows in
            // range and cancel is disabled.
            AsStateName.RESUMING,
            AsStateName.PAUSED,
            AsStateName.PAUSING,
            AsStateName.STARTING,
            AsStateName.STARTED,
            AsStateName.STOPPING,
            AsStateName.STOPPED,
            AsStateName.TERMINATED,
            AsStateName.CANCELLING,
            AsStateName.CANCELLED,
            AsStateName.TIMEOUT -> {
                view?.setInUnlockRange(true)
                view?.setCancelEnabled(false)
            }
        }
    }

    fun trackEvent(event: CancelReasonEvent) = analyticsService.track(event)

    fun trackPageView() = analyticsService.track(ActiveConfirmTapEvent())

    /**
     * Every booked-state update for the cached booking id goes to handleJourneyUpdate on the
     * schedulers set by applySchedulers.
     */
    private fun observeTravelState() {
        val journeyId = getCurrentBooking()?.id
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.MibeNixState, TripUiState.MibeNixUiState.AssetActiveUiState.AssetBookedState>(journeyId.orEmpty(), StateChangeFilter.RideStateChange.NewStateChange, onlyForState = UiStateName.AsBooked)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onNext = {
                    handleJourneyUpdate(it.state)
                },
                onError = { loggerOf(this).error(it, "Error getting the state") }
            ).addTo(disposables)
    }

    /**
     * Builds analytics properties from a live journey, reading remainingSeconds, userLocation and
     * startEnabled at the moment of the call.
     */
    fun MibeNixJourneyUi.asBookedEventProperties() = BookedEventProperties(
        id,
        asset.asset.id,
        assetType = asset.asset.type.rawValue,
        reservedTimeLeft = remainingSeconds,
        batteryLevel = asset.asset.batteryLevel,
        currentUserLocation = userLocation,
        assetLocation = asset.asset.loc,
        isStartEnabled = startEnabled,
        provider = asset.asset.provider.name
    )

    /**
     * Builds the same properties as the journey version, taking asset data from the cached state
     * instead.
     */
    fun AsState.toJourneyInfo() = BookedEventProperties(
        id,
        asset.id,
        assetType = asset.type.rawValue,
        reservedTimeLeft = remainingSeconds,
        batteryLevel = asset.batteryLevel,
        currentUserLocation = userLocation,
        assetLocation = asset.loc,
        isStartEnabled = startEnabled,
        provider = asset.provider.name
    )

    /**
     * Prefers the live journey, falls back to the cached booking, and returns null when neither
     * exists, which makes every caller skip its event.
     */
    fun buildAnalyticsInfo() = currentJourney?.asBookedEventProperties() ?: getCurrentBooking()?.toJourneyInfo()
}
