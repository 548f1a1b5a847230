/*
 * Drives the blacklist screen. On attach it takes the blacklist info from a popped view state or
 * from the blacklist query, tracks a view event and shows the message; a load error or missing
 * info sends the user home. Each map refresh checks location permission. With fine or COERCE
 * permission it fetches one position within three seconds, then subscribes to continuous updates
 * merged with a timeout timer. All position subscriptions share locationDisposables, which is
 * disposed on pause and before each new update subscription. isFollowingPosition decides whether
 * incoming positions move the map.
 */
package blacklistinfo

import account.UserBlacklistQuery
import analytics2.AnalyticsTracker
import app.chatroom.PositionPermissionUseCase
import app.deviceposition.LocationPermission
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import app.disposal.addTo
import app.imageloader.TextWrapper
import app.journey.routing.TravelStateNavigator
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.alvalin.TripUiState
import app.user3.UserBlacklistStatus
import app.util.TimerFactory
import viewstate.ViewStateLookup
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.user.UserBlacklistInformation
import devicePosition.DevicePositionSource
import either.Either
import either.getRightOrThrow
import either.leftOf
import either.rightOf
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import ui.map.MapPresenter
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BlacklistPresenter(
    private val analyticsService: AnalyticsTracker,
    private val navigator: BlacklistNavigator,
    private val getDeviceLocationStatus: PositionPermissionUseCase,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val stateLoader: ViewStateLookup,
    private val getUserBlacklistStatus: UserBlacklistQuery,
    private val travelStateNavigator: TravelStateNavigator,
    private val timeMachine: TimerFactory,
    private val threadScheduler: SchedulerProvider2,
    reachability: ReachabilityStatusSource
) : MapPresenter<BlacklistView>(reachability) {
    companion object {
        /**
         * Seconds used both as the timeout for the first position fetch and as the timeout timer's
         * delay.
         */
        private const val locationUpdatesInterval = 3L
    }

    /**
     * Assigned only in onBlacklistStateLoaded. Reading it through getUserBlacklistInformation
     * before any state has loaded throws the lateinit access exception.
     */
    lateinit var userBlacklistViewState: UserBlacklistViewState
    /**
     * Backs isLocationEnabled; this class never assigns it.
     */
    var isBlocked = false
    /**
     * Latest device position, stored even while updates are not followed, so onPresenterStarted
     * can recentre on it.
     */
    var lastDevicePoint: Point? = null
    private val locationDisposables = DisposeBag()
    /**
     * Holds the most recently published position; publishPoint writes it.
     */
    private val pointRelay = ValueSubject<Point>()

    // Whether incoming device positions should move the map
    private var isFollowingPosition = true

    /**
     * The subscription goes into locationDisposables, so pausing or a later update subscription
     * cancels it.
     */
    private fun observeLocationPermission() {
        getDeviceLocationStatus.execute()
            .subscribeBy(
                onError = ::onLocationPermissionError,
                onNext = ::onLocationPermissionStatus
            )
            .addTo(locationDisposables)
    }

    private fun onLocationPermissionError(throwable: Throwable) {
        loggerOf(this).d("checkLocationPermission - onError")
    }

    /**
     * Only fine or COERCE permission starts a position fetch; any other status is ignored.
     */
    private fun onLocationPermissionStatus(locationPermission: LocationPermission) {
        if (locationPermission == LocationPermission.FINE
            || locationPermission == LocationPermission.COERCE
        ) {
            fetchInitialPoint()
        }
    }

    private fun moveMapTo(location: Point, shouldAnimate: Boolean) {
        view?.centerMap(MapPoint(location), shouldAnimate, ZoomLevel.DEFAULT)
    }

    fun fetchInitialPoint() {
        // Takes the first position reported with Long.MAX_VALUE as the precision argument. If none
        // arrives within three seconds, the timeout error leads to onPointFetchError.
        getDevicePositionUseCase.watchPosition(Long.MAX_VALUE.toFloat())
            .take(1)
            .timeout(locationUpdatesInterval, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .observeOnMainObservable(threadScheduler)
            .subscribeBy(
                onError = ::onPointFetchError,
                onNext = ::onPointFetched
            )
            .addTo(locationDisposables)
    }

    /**
     * A failed or timed-out first fetch still falls through to continuous updates, so the map can
     * be centred later.
     */
    private fun onPointFetchError(throwable: Throwable) {
        subscribeToDevicePositionUpdates()
    }

    private fun onPointFetched(point: Point) {
        lastDevicePoint = point
        // The first position jumps the map without animation; later positions animate by default.
        publishPoint(location = point, shouldAnimate = false)
        subscribeToDevicePositionUpdates()
    }

    private fun subscribeToDevicePositionUpdates() {
        loggerOf(this).d("subscribeToDevicePositionUpdates")
        val locationEmitter = devicePositionUpdates()
        val timeoutEmitter = createTimeoutEmitter()
        // The observables are built first, then every subscription in locationDisposables is
        // disposed before the merged stream is added. This includes the first-fetch subscription
        // that may be calling this method.
        locationDisposables.dispose()
        // Timeouts are only emitted until the first device position arrives
        Observable.merge(timeoutEmitter.takeUntil(locationEmitter), locationEmitter)
            .subscribeBy(
                onError = ::onPositionError,
                onNext = ::onPositionResult
            )
            .addTo(locationDisposables)
    }

    private fun onPositionError(error: Throwable) {
        loggerOf(this).b(error.toString())
    }

    /**
     * Only Right positions reach the map, animated by default; a Left timeout does nothing here.
     */
    private fun onPositionResult(result: Either<TimeoutException, Point>) {
        when (result) {
            is Either.Right -> publishPoint(location = result.getRightOrThrow())
            is Either.Left -> Unit
        }
    }

    /**
     * Each tick of the three-second timer becomes a Left holding a fresh TimeoutException.
     */
    private fun createTimeoutEmitter(): Observable<Either<TimeoutException, Point>> {
        return timeMachine.timerOnScheduler(locationUpdatesInterval, TimeUnit.SECONDS)
            .map {
                return@map Either.left<TimeoutException, Point>(
                    TimeoutException()
                )
            }
    }

    private fun devicePositionUpdates(): Observable<Either<TimeoutException, Point>> {
        // Every point passes storeLastPoint before the filter, so lastDevicePoint stays current
        // while following is off. Points go on as Right values only while isFollowingPosition is
        // true.
        return getDevicePositionUseCase.watchPosition(withMinimumPrecision = 100f)
            .doOnNext(::storeLastPoint)
            .filter { point -> shouldAcceptPoint(point) }
            .map { point -> Either.right<TimeoutException, Point>(point) }
    }

    private fun storeLastPoint(point: Point) {
        lastDevicePoint = point
    }

    private fun shouldAcceptPoint(point: Point): Boolean = isFollowingPosition

    /**
     * Records the point in pointRelay, then centres the map at the default zoom, animated unless
     * told otherwise.
     */
    private fun publishPoint(location: Point, shouldAnimate: Boolean = true) {
        pointRelay.setAndEmit(location)
        moveMapTo(location, shouldAnimate)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Loads the blacklist info on every attach; the result is stored and shown.
        withBlacklistState(::onBlacklistStateLoaded)
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        loggerOf(this).d("OnPause")
        // Cancels the permission and position subscriptions; onPresenterStarted restarts position
        // updates.
        locationDisposables.dispose()
    }

    fun getUserBlacklistInformation(): UserBlacklistInformation {
        return userBlacklistViewState.information
    }

    /**
     * A saved state for BlacklistView is popped, so it serves one load; later loads use the
     * blacklist query. That query lives in the presenter's general disposables, so pausing does
     * not cancel it.
     */
    fun withBlacklistState(callbackLoaded: (UserBlacklistViewState) -> Unit) {
        val state = stateLoader.popViewState<UserBlacklistViewState>(BlacklistView::class) as UserBlacklistViewState?
        if (state != null) {
            callbackLoaded.invoke(state)
            return
        }
        getUserBlacklistStatus.invoke()
            .subscribeBy(
                onError = ::onBlacklistLoadError,
                onNext = { status: UserBlacklistStatus ->
                    onBlacklistStatusLoaded(callbackLoaded, status)
                }
            )
            .addTo(disposables)
    }

    /**
     * Any load error sends the user to the home state instead of showing this screen.
     */
    private fun onBlacklistLoadError(throwable: Throwable) {
        travelStateNavigator.navigateTo(
            travelStateUI = TripUiState.HomeState
        )
    }

    private fun onBlacklistStatusLoaded(
        callbackLoaded: (UserBlacklistViewState) -> Unit,
        status: UserBlacklistStatus
    ) {
        // The callback runs only when the status carries info; a status without info also sends
        // the user home.
        status.info?.let {
            callbackLoaded.invoke(
                UserBlacklistViewState(it)
            )
        } ?: travelStateNavigator.navigateTo(
            travelStateUI = TripUiState.HomeState
        )
    }

    private fun onBlacklistStateLoaded(state: UserBlacklistViewState) {
        userBlacklistViewState = state
        showBlacklistInfo()
    }


    /**
     * The tap is tracked with the reason even when there is no message. The web page opens only if
     * a message exists, using its title and contact form URL.
     */
    fun onContactButtonTapped() {
        val analyticsEvent = BlacklistAnalyticsEvent.ContactButtonTapped(
            getUserBlacklistInformation().reason
        )
        analyticsService.track(analyticsEvent)
        getUserBlacklistInformation().message?.let {
            val title = TextWrapper(it.title)
            navigator.openWebPage(
                url = it.contactFormUrl,
                title = title
            )
        }
    }

    /**
     * Tracks the view event on every call. The view is updated only when the info has a message
     * and a view is attached.
     */
    fun showBlacklistInfo() {
        val analyticsEvent = BlacklistAnalyticsEvent.ViewedEvent(getUserBlacklistInformation().reason)
        analyticsService.track(analyticsEvent)
        getUserBlacklistInformation().message
            ?.let { view?.showBlacklistInformation(it.toState()) }
    }

    override val isLocationEnabled: Boolean get() = isBlocked

    /**
     * Turns following back on, restarts position updates and, if a position was seen before,
     * recentres on it with animation.
     */
    override fun onPresenterStarted() {
        super.onPresenterStarted()
        loggerOf(this).d("onFitMapButtonTapped")
        isFollowingPosition = true
        subscribeToDevicePositionUpdates()
        lastDevicePoint?.let { publishPoint(it) }
    }

    override fun onViewPaused() {
        super.onViewPaused()
        // Positions that still arrive are stored but no longer move the map.
        isFollowingPosition = false
    }

    override fun refreshMap() {
        super.refreshMap()
        // Each refresh re-subscribes to the permission status, which starts a new first-position
        // fetch on fine or COERCE.
        observeLocationPermission()
    }
}
