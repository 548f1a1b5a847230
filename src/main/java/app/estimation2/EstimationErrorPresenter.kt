/*
 * Drives the estimation error screen and keeps its map centered on the device. Arguments are
 * turned into state and rendered, and action taps are tracked and then either switch to the home
 * state or are routed as a deeplink. On refreshMap the location permission is checked. With FINE
 * or COERCE, one position is fetched with a timeout, and then, whether that succeeds or fails, a
 * continuous position watch is merged with a timer. Every location subscription goes into
 * locationDisposables, which is disposed on pause and before each new watch, while isFollowing
 * decides whether watched points move the camera.
 */
package app.estimation2

import android.net.Uri
import app.applink2.AppLinkRouter
import app.chatroom.PositionPermissionUseCase
import app.deviceposition.LocationPermission
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import app.disposal.addTo
import app.journey.routing.TravelStateNavigator
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.alvalin.TripUiState
import app.util.TimerFactory
import actions.OptionActionId
import analytics2.AnalyticsTracker
import devicePosition.DevicePositionSource
import either.Either
import either.getRightOrThrow
import either.leftOf
import either.rightOf
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy as l
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import ui.map.MapPresenter
import com.cydaza.rider.domain.deviceposition.model.Point
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import io.reactivex.Observable as r_2

class EstimationErrorPresenter(
    private val analyticsService: AnalyticsTracker,
    private val getDeviceLocationStatus: PositionPermissionUseCase,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val travelStateNavigator: TravelStateNavigator,
    private val appRouter: AppLinkRouter,
    private val timeMachine: TimerFactory,
    private val threadScheduler: SchedulerProvider2,
    reachability: ReachabilityStatusSource,
) : MapPresenter<EstimationErrorMapView>(reachability) {

    companion object {
        private const val LOCATION_TIMEOUT_LENGTH_S = 3L
    }

    private var initialized = false
    /**
     * This is true only after a FINE or COERCE permission status has arrived, and it never goes
     * back to false.
     */
    override val isLocationEnabled get() = initialized
    /**
     * Set by the initial fetch and by every watched update, even when not following, so the fit
     * button can recenter at once.
     */
    private var lastDevicePoint: Point? = null

    private val locationDisposables = DisposeBag()

    /**
     * Receives every point the camera is moved to through updateMapPoint.
     */
    private val pointRelay = ValueSubject<Point>()
    /**
     * Starts true, is cleared when the view pauses and is set again by the fit button, and gates
     * watched updates in isFollowingUpdate.
     */
    private var isFollowing = true

    private fun notifyMapPoint(point: Point, animated: Boolean) {
        view?.animateToPoint(
            mapPoint = MapPoint(point),
            animated = animated,
            zoomLevel = ZoomLevel.DEFAULT
        )
    }

    /**
     * Animation is on by default; onFetchPoint passes false so the first centering jumps without
     * animation.
     */
    private fun updateMapPoint(point: Point, animated: Boolean = true) {
        pointRelay.setAndEmit(point)
        notifyMapPoint(point, animated)
    }

    /**
     * Turns following back on, restarts the watch, and then recenters right away on the last known
     * point if there is one.
     */
    override fun onFitMapButtonTapped() {
        super.onFitMapButtonTapped()
        loggerOf(this).d("onFitMapButtonTapped")
        isFollowing = true
        subscribeToDevicePositionUpdates()

        lastDevicePoint?.let { point ->
            updateMapPoint(point)
        }
    }

    override fun onViewPaused() {
        super.onViewPaused()
        isFollowing = false
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        loggerOf(this).d("OnPause")
        locationDisposables.dispose()
    }

    override fun refreshMap() {
        super.refreshMap()
        subscribeToLocationPermission()
    }

    private fun subscribeToLocationPermission() {
        getDeviceLocationStatus.execute().l(
            onError = ::onLocationPermissionError,
            onNext = ::onLocationPermissionStatus,
        ).addTo(locationDisposables)
    }


    private fun onLocationPermissionError(throwable: Throwable) {
        loggerOf(this).d("checkLocationPermission - onError")
    }

    private fun onLocationPermissionStatus(permget: LocationPermission) {
        // Any other status leaves initialized false and starts no location fetch.
        when (permget) {
            LocationPermission.FINE,
            LocationPermission.COERCE -> {
                initialized = true
                fetchDevicePosition()
            }
            else -> Unit
        }
    }


    /**
     * Turns each timer signal into a Left TimeoutException, and onPositionResult ignores that
     * Left.
     */
    private fun createTimeoutStream(): r_2<Either<TimeoutException, Point>> {
        return timeMachine.timerOnScheduler(
            delay = LOCATION_TIMEOUT_LENGTH_S,
            timeUnit = TimeUnit.SECONDS
        )
            .map { timeoutSignal -> TimeoutException().leftOf<TimeoutException, Point>() }
    }

    private fun fetchDevicePosition() {
        // Takes only the first point, fails if none arrives within LOCATION_TIMEOUT_LENGTH_S
        // seconds on the background scheduler, and delivers the result on the main thread.
        getDevicePositionUseCase.watchPosition(9.223372E18f)
            .take(1L)
            .timeout(LOCATION_TIMEOUT_LENGTH_S, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .observeOnMainObservable(threadScheduler)
            .l(
                onError = ::onFetchError,
                onNext = ::onFetchPoint
            )
            .addTo(locationDisposables)
    }

    /**
     * A failure, a timeout included, still starts the continuous watch.
     */
    private fun onFetchError(error: Throwable) {
        subscribeToDevicePositionUpdates()
    }

    /**
     * The first point is shown without animation, and then the continuous watch takes over.
     */
    private fun onFetchPoint(point: Point) {
        lastDevicePoint = point
        updateMapPoint(point, false)
        subscribeToDevicePositionUpdates()
    }

    /**
     * Every point is stored first, and only points that arrive while following go on, wrapped as
     * Right.
     */
    private fun createDevicePositionStream(): r_2<Either<TimeoutException, Point>> {
        return getDevicePositionUseCase.watchPosition(100f)
            .doOnNext(::storeLastPoint)
            .filter(::isFollowingUpdate)
            .map{ point -> point.rightOf<TimeoutException, Point>() }
    }

    private fun isFollowingUpdate(point: Point): Boolean {
        return isFollowing
    }

    private fun storeLastPoint(point: Point) {
        lastDevicePoint = point
    }

    private fun subscribeToDevicePositionUpdates() {
        loggerOf(this).d("subscribeToDevicePositionUpdates")
        val devicePositionStream = createDevicePositionStream()

        val timeoutStream = createTimeoutStream()

        // Called before the new subscription is added, so earlier location subscriptions in the
        // bag, such as the initial fetch or a previous watch, are disposed.
        locationDisposables.dispose()
        // The timeout only fires if no device position arrives first
        r_2.merge(
            timeoutStream.takeUntil(devicePositionStream),
            devicePositionStream
        )
            .l(
                onError = ::onPositionError,
                onNext = ::onPositionResult,
            ).addTo(locationDisposables)
    }


    private fun onPositionError(throwable: Throwable) {
        loggerOf(this).error(throwable.toString())
    }

    /**
     * For example, a point arriving while following is Right and moves the camera with animation,
     * while the timer's Left does nothing.
     */
    private fun onPositionResult(either: Either<TimeoutException, Point>) {
        when (either) {
            is Either.Right<*, Point> -> {
                updateMapPoint(either.getRightOrThrow())
            }
            is Either.Left<TimeoutException, *> -> Unit
        }
    }

    fun onArgumentsReceived(arguments: EstimationErrorArguments) {
        renderArguments(arguments)
    }

    /**
     * The trackId is tracked if present. The set-address action then goes to the home state and
     * skips the deeplink. Any other action routes its deeplink if it has one, and does nothing
     * more if it has none.
     */
    fun onActionClick(action: EstimationErrorState.Action) {
        action.trackId?.let {
            analyticsService.track(EstimationErrorEvent.ErrorButtonTapEvent(it))
        }

        if (action.actionId == OptionActionId.OPEN_SET_ADDRESS_ACTION_ID.key) {
            travelStateNavigator.navigateTo(TripUiState.HomeState)
            return
        }

        action.deeplink?.let {
            appRouter.routeInternally(Uri.parse(it))
        }
    }

    /**
     * The fragment calls this when the slider is asked to expand.
     */
    fun navigateBack() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
    }

    /**
     * This does nothing while no view is attached.
     */
    fun renderArguments(estimationErrorArguments: EstimationErrorArguments) {
        view?.render(estimationErrorArguments.toEstimationErrorState())
    }
}
