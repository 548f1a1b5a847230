/*
 * Holds the map picker's state, turns map points into location lookups and emits the location the
 * user confirms. initialize must run first: it sets the screen config and either loads a suggested
 * location by id or pushes the initial point into pointSubject. observeLocation then subscribes to
 * pointSubject through the repository. Each point marks the state not ready, and each result
 * either updates the state and lastLocation or marks an error. confirmLocation sends whatever
 * location was resolved last, while stopObservingLocation and onCleared end the subscriptions.
 */
package app.locationpicker.map

import analytics2.AnalyticsTracker
import app.analytics.location.LocationSelectedEvent
import app.disposal.addTo
import app.disposal.ValueSubject
import app.domain.geo.Location2
import app.domain.geo.PointLocationRepository
import app.map.overlay.MapPoint
import app.map.overlay.toDomainPoint
import app.mvi.BaseViewModel2
import app.velsaLin.VelsaLinScreen
import app.util.functional.observeResult
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionState2
import devicePosition.DevicePositionSource
import either.Either
import here2.HereException
import location.address.AddressKind
import location.address.fromNameOrDefault
import logging3.loggerOf

class LocationViewModel(
    private val getLocationUseCase: PointLocationRepository,
    private val analyticsService: AnalyticsTracker,
    private val permissionChecker: PermissionRequester,
    getDevicePosition: DevicePositionSource,
) : BaseViewModel2<LocationPickerMapState, LocationMapEvent>(
    LocationPickerMapState(initialPoint = MapPoint(getDevicePosition.currentPoint() ?: Point()))
) {

    /**
     * Set only by updateLocation, so confirmLocation sends nothing until a lookup, a suggestion
     * load or an error carrying a location has succeeded.
     */
    private var lastLocation: Location2? = null

    private fun updateLocation(location: Location2) {
        lastLocation = location
        updateState { mapLocationToState(location, state = it) }
    }

    private fun mapLocationToState(
        location: Location2,
        state: LocationPickerMapState,
    ): LocationPickerMapState {
        // The label prefers name, then address, then an empty string, and enabled true marks the
        // location as ready to confirm.
        return state.copy(
            centerOn = MapPoint(location.point),
            text = location.name ?: location.address ?: "",
            isError = false,
            enabled = true
        )
    }

    private fun LocationPickerMapState.cleared(): LocationPickerMapState {
        return copy(text = null, isError = false, enabled = false)
    }

    fun confirmLocation() {
        // The analytics event is tracked on every call, even when lastLocation is null and no
        // event is sent.
        analyticsService.track(LocationSelectedEvent.LocationSelectedDefault(source = "edit_screen_map"))
        lastLocation?.let { sendEvent(LocationMapEvent.LocationSelected(it)) }
    }

    fun initialize(screenConfig: String, fromSuggestionId: String?) {
        analyticsService.track(VelsaLinScreen.Route)

        setScreenConfig(fromNameOrDefault(screenConfig, AddressKind.Intermediate))
        val permissions = AppPermission.CoarseLocationPermission.permissions
        val isPermissionGranted = permissionChecker.checkAndRequest(permissions) ==
            PermissionState2.GRANTED

        if (fromSuggestionId != null) {
            updateState { it.withPermission(isPermissionGranted) }
            // A new subject replaces the old one, so a subscription made earlier by
            // observeLocation would not see later points; observeLocation has to be called after
            // initialize.
            pointSubject = ValueSubject<Point>()
            loadSuggestionLocation(fromSuggestionId)
        } else {
            // Without a suggestion, the first lookup starts from the initial map point.
            pointSubject.setAndEmit(state.initialPoint.toDomainPoint())
        }
    }

    fun onError(error: Throwable) {
        // A HereException that still carries a result is treated as a success and its location is
        // used.
        if (error is HereException && error.here != null) {
            updateLocation(error.here!!.location)
        } else {
            updateState { it.withLocationError() }
        }
    }

    private fun LocationPickerMapState.withPermission(enabled: Boolean) = copy(
        centerOn = null,
        text = null,
        isError = false,
        enabled = false,
        isMyLocationEnabled = enabled
    )

    private fun LocationPickerMapState.withLocationError() = copy(
        isError = true,
        enabled = false
    )

    private fun setScreenConfig(screenConfig: AddressKind) {
        updateState { it.copy(screenConfig = screenConfig) }
    }

    fun resetLocationState() {
        updateState { it.cleared() }
    }

    private var pointSubject = ValueSubject<Point>()

    // Only points moved by the user trigger a new location lookup.
    fun onMapPointChanged(point: Pair<Double, Double>, fromGesture: Boolean) {
        // The pair (a, b) becomes the list [a, b] for Point, with 0f as its second argument.
        if (fromGesture) {
            pointSubject.setAndEmit(Point(point.toList(), 0f))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // store holds both the suggestion load and the location subscription, so both end here.
        store.dispose()
    }

    fun observeLocation() {
        observeDevicePosition()
    }

    /**
     * Ends the lookups started by observeLocation, so resuming again does not subscribe twice.
     */
    fun stopObservingLocation() {
        locationSubscription?.dispose()
        locationSubscription = null
    }

    private var locationSubscription: io.reactivex.disposables.Disposable? = null

    private fun observeDevicePosition() {
        // Each point first clears enabled via doOnNext, and then the repository turns the point
        // stream into Either results.
        locationSubscription = pointSubject.subject
            .doOnNext { point -> onDevicePosition(point) }
            .let { getLocationUseCase.observeLocations(it) }
            .subscribe { result -> handleLocationResult(result) }
            .addTo(store)
    }

    private fun onDevicePosition(point: Point) {
        // Only enabled changes here, so the previous text and lastLocation stay until the new
        // result arrives.
        updateState { it.clearLoadingFlag() }
    }

    private fun LocationPickerMapState.clearLoadingFlag() = copy(enabled = false)

    private fun handleLocationResult(result: Either<Throwable, Location2>) {
        // The left side goes to onError and the right side to updateLocation.
        result.fold(::onResultError, ::onResultLocation)
    }

    private fun onResultError(error: Throwable) {
        onError(error)
    }

    private fun onResultLocation(location: Location2) {
        updateLocation(location)
    }

    private fun loadSuggestionLocation(fromSuggestionId: String) {
        getLocationUseCase.getSuggestedLocation(fromSuggestionId)
            .observeResult(::onLocationFailure, onSuccess = ::onLocationLoaded)
            .addTo(store)
    }

    private fun onLocationLoaded(location: Location2) {
        updateLocation(location)
    }

    private fun onLocationFailure(error: Throwable) {
        loggerOf(this).error("Error retrieving the location")
        // After a failed suggestion load the initial point is looked up instead, which only takes
        // effect if observeLocation has subscribed to the current pointSubject.
        pointSubject.setAndEmit(state.initialPoint.toDomainPoint())
    }
}
