/*
 * Lets the user pick a location by moving a map, turns each chosen point into an address, and for
 * saved places checks whether a stored location already exists there before navigating on. Points
 * come from device position updates, user drags or the initial point, and all of them go through
 * positionSubject. observePositionUpdates turns them into Either results that set selectedLocation
 * and the address label. onViewAttached must find a view state before anything reads screenConfig,
 * and a location must have been shown before onConfirmSelection reads selectedLocation.
 */
package app.velsaLin

import android.text.SpannableStringBuilder
import analytics2.AnalyticsTracker
import androidx.core.text.bold
import app.address.AddressSelectorLocation
import app.analytics.location.LocationSelectedEvent
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.disposal.ValueSubject
import app.disposal.addTo
import app.domain.geo.Location
import app.domain.geo.PointLocationRepository
import app.favoritelocations.LocationRepository
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.strings.StringProvider
import app.ui.utils.distanceMeters
import mapnavigation.MapNavigator as Navigator
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionState
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionView
import devicePosition.DevicePositionSource
import either.Either
import here2.HereException
import location.address.AddressKind
import location.address.isSavedPlace
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy as l
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import viewstate.ViewStateLookup

class ChooseLocationFromMapPresenter(
    private val getDevicePosition: DevicePositionSource,
    private val checkForDuplicateFavouritesUseCase: LocationRepository,
    private val resourcesProvider: StringProvider,
    private val resultLoader: StateReader,
    private val getLocationUseCase: PointLocationRepository,
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator,
    private val viewStateLoader: ViewStateLookup,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<ChooseLocationFromMapView>() {

    /**
     * Single entry for points to geocode: observePositionUpdates subscribes to it and
     * publishPosition feeds it.
     */
    private val positionSubject: ValueSubject<Point> = ValueSubject()

    /**
     * True while the user drags the map, which holds back automatic recentring on device fixes.
     */
    private var userMoving = false
    /**
     * Last raw device fix, recorded before any filtering so onUserMapIdle can move back to it.
     */
    private var latestDevicePosition: Point? = null

    private var initialPoint: Point? = null
    private lateinit var screenConfig: AddressKind
    /**
     * Set only by showSelectedLocation; confirming before any location is shown finds it
     * uninitialised.
     */
    private lateinit var selectedLocation: Location

    @Suppress("LongMethod")
    private fun buildDuplicateMessage(it: Location): SpannableStringBuilder {
        val locationAddress = it.address ?: ""
        val locationName = it.name ?: ""
        val text = resourcesProvider.getString(
            R.string.my_places_alert_duplicate_subtitle,
            locationAddress,
            locationName
        )

        // These indices need the formatted text to contain the address and, after it, the name;
        // for example, address A and name N in "Save A as N?" leave "Save ", " as " and "?" around
        // the two bold parts.
        val part1 = text.split(locationAddress)[0]
        val part2 = text.split(locationAddress)[1]
        val part2a = part2.split(locationName, limit = 2)[0]
        val part2b = part2.split(locationName, limit = 2)[1]

        return SpannableStringBuilder()
            .append(part1)
            .bold { append(locationAddress) }
            .append(part2a)
            .bold { append(locationName) }
            .append(part2b)
    }

    private fun buildDuplicateAlert(it: Location): BottomSheetDialogConfiguration {
        val title = resourcesProvider.getString(R.string.my_places_alert_duplicate_title)
        val message = buildDuplicateMessage(it)

        // The one action opens the editor for the existing location, with the kind taken from its
        // tag; the extra Go back item has no click handler of its own.
        val actionList = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(
                    R.string.my_places_alert_duplicate_edit_button_title
                ),
                onClicked = { _ ->
                    navigator.navigateToEditLocation(
                        configForLocation(it),
                        AddressSelectorLocation(locationFromMap = it)
                    )
                }
            )
        )

        val extraAction =
            BottomSheetDynamicOptionItem(text = resourcesProvider.getString(R.string.general_go_back))

        return BottomSheetDialogConfiguration(
            title = title,
            description = message,
            image = null,
            actions = actionList,
            extraAction = extraAction
        )
    }

    /**
     * Prefers the point passed in the view state, then the device's current point; null when
     * neither is known.
     */
    fun getInitialPointOrDefault(): Point? = initialPoint ?: getDevicePosition.currentPoint()

    /**
     * Any tag other than exactly home or work, null included, maps to Favorite.
     */
    private fun configForLocation(location: Location): AddressKind = when (location.tag) {
        "home" -> AddressKind.Home
        "work" -> AddressKind.Work
        else -> AddressKind.Favorite
    }

    override fun logUnexpectedDestroy() {
        super.logUnexpectedDestroy()
        // The saved state holds only the screen config, so locationOnMap is null on restore;
        // screenConfig must already be set by onViewAttached.
        navigator.navigateToState(ChooseLocationFromMapViewState(screenConfig))
    }

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(VelsaLinScreen.Route)

        val presenterViewState =
            viewStateLoader.popViewState<ChooseLocationFromMapViewState>(ChooseLocationFromMapView::class)

        // Without a handed-over state there is no screen config, so the screen logs a warning and
        // leaves.
        when (presenterViewState) {
            null -> {
                loggerOf(this).warning(LogTracking.StateViewNull, "ChooseLocationFromMapViewState null")
                navigator.goBack()
            }
            else -> {
                screenConfig = presenterViewState.locationScreenConfig
                initialPoint = presenterViewState.locationOnMap

                view?.setMarkerIcon(screenConfig.markerRes)
                view?.setScreenTitle(screenConfig.selectOnMapTitleRes)
                view?.setButtonText(screenConfig.selectOnMapButtonRes)
            }
        }
    }

    fun onConfirmSelection() {
        analyticsService.track(
            LocationSelectedEvent.LocationSelectedDefault(
                source = "edit_screen_map"
            )
        )

        // Saved places first look up a stored location at the chosen point; other address kinds
        // navigate straight on.
        if (screenConfig.isSavedPlace()) {
            loadLocationForPoint(selectedLocation.point)
        } else {
            proceedWithSelection()
        }
    }

    fun proceedWithSelection() {
        navigator.navigateWithSelection(AddressSelectorLocation(locationFromMap = selectedLocation))
    }

    fun openSearch(initialtext: String) = navigator.navigateToSearch(screenConfig, initialtext)

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Both subscriptions start on every resume and are kept in disposables.
        observePositionUpdates()
        loadSuggestedLocation()
    }

    fun onUserMapIdle() {
        userMoving = false
        // When the drag ends, the map moves back to the latest device fix, if there is one,
        // geocodes it again and enables the confirm button.
        latestDevicePosition?.let {
            showPointOnMap(it)
            view?.enableConfirmButton()
        }
    }

    fun onDuplicateCheckFailed() {
        loggerOf(this).error("Error checking for duplicates")
        // A failed duplicate lookup does not block the user; the selection goes through unchecked.
        proceedWithSelection()
    }

    fun showErrorState() {
        view.run {
            this?.showErrorMessage()
            this?.hideError()
            this?.showLocationSearchHint()
        }
    }

    fun centerOnInitialPosition() {
        // A known point is geocoded without moving the map; live device tracking starts only when
        // no point exists.
        getInitialPointOrDefault()?.run {
            latestDevicePosition = this
            publishPosition(this)
        } ?: observeDevicePosition()
    }

    fun onMapPointChanged(point: Point, userInitiated: Boolean) {
        userMoving = userInitiated

        // Only user drags are geocoded, with accuracy set to 0; moves made by code are skipped
        // because showPointOnMap already publishes its point.
        if (userInitiated)
            publishPosition(point.copy(accuracy = 0f))

        if (userInitiated) view?.hideCenterPin()
    }

    fun observeDevicePosition() {
        // Every fix updates latestDevicePosition. A fix less than 50 m from the fix before it is
        // dropped, and so is every fix while the user drags: after a first fix, a fix 30 m away is
        // dropped and one 80 m further on moves the map. Errors are only logged and end the
        // stream.
        getDevicePosition.watchPosition(DEFAULT_MIN_DISTANCE_IN_METERS)
            .doOnNext { latestDevicePosition = it }
            .distinctUntilChanged(isWithinThreshold)
            .filter { !userMoving }
            .applySchedulersObservable(threadScheduler)
            .l(
                onError = {
                    loggerOf(this).error("Error getting the device position")
                },
                onNext = {
                    showPointOnMap(it)
                }
            ).addTo(disposables)
    }

    /**
     * Returns true when distinctUntilChanged should treat the two points as one position.
     */
    private val isWithinThreshold = { previousPosition: Point, newPosition: Point ->
        previousPosition.distanceMeters(newPosition) < AUTO_MOVE_MAX_DISTANCE_METERS
    }

    private fun observePositionUpdates() {
        // Each published point shows the loader before the repository turns the stream of points
        // into geocoding results.
        positionSubject.subject
            .doOnNext { onPositionStarted(it) }
            .let { locationObservable -> getLocationUseCase.observeLocations(locationObservable) }
            .subscribe { result -> onGeolocationResult(result) }
            .addTo(disposables)
    }

    private fun onPositionStarted(it: Point?) {
        view?.showLoadingIndicator()
    }

    private fun onGeolocationResult(
        result: Either<Any, Location>
    ) {
        when (result) {
            is Either.Right -> {
                showSelectedLocation(result.getValue())
            }
            is Either.Left -> {
                // On Here errors, still use the fallback location they carry, if there is one
                val hereException = result.getValue() as? HereException
                val fallbackLocation = hereException?.here?.location

                if (fallbackLocation != null) {
                    showSelectedLocation(fallbackLocation)
                } else {
                    // Any other Left value, or a HereException without a location, ends in the
                    // error message.
                    loggerOf(this).error("There was an error getting the geolocation")
                    view?.hideLoading()
                    view?.showErrorMessage()
                }
            }
        }
    }

    fun publishPosition(point: Point) {
        positionSubject.setAndEmit(point)
    }

    private fun showPointOnMap(it: Point) {
        view?.showMapPoint(MapPoint(it))
        publishPosition(it)
    }

    fun loadLocationForPoint(point: Point) {
        // Each location found at this point is treated as an existing saved place and shown in the
        // duplicate alert; an error lets the selection proceed.
        checkForDuplicateFavouritesUseCase.getLocationByPoint(
            point = point
        )
            .l(
                onError = { onDuplicateCheckFailed() },
                onNext = { location -> showDuplicateAlert(location) }
            )
            .addTo(disposables)
    }

    private fun showDuplicateAlert(it: Location) {
        view?.showDuplicateAlert(buildDuplicateAlert(it))
    }

    fun loadSuggestedLocation() {
        val pickSuggestionState =
            resultLoader.takeState<PickSuggestionState>(PickSuggestionView::class)
        // Runs only when a pick-suggestion state has a non-empty location identifier; load errors
        // are only logged.
        pickSuggestionState?.suggestedLocation?.locationIdentifier
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                getLocationUseCase.getSuggestedLocation(it)
                    .l(
                        onNext = { location -> showSelectedLocation(location) },
                        onError = { onLocationLoadError(it) }
                    )
                    .addTo(disposables)
            }
    }

    private fun showSelectedLocation(location: Location) {
        // The label falls back from name to address to an empty text.
        view?.showAddress(
            TextWrapper(
                location.name ?: location.address ?: ""
            )
        )
        selectedLocation = location
        view?.showMapPoint(MapPoint(location.point))
        view?.showCenterPin()
    }

    private fun onLocationLoadError(it: Throwable) {
        loggerOf(this).error("Error retrieving the location")
    }

    private companion object {
        /**
         * Fixes within 50 m of the previous fix do not move the map; 100 m is passed to
         * watchPosition as the minimum distance.
         */
        const val AUTO_MOVE_MAX_DISTANCE_METERS = 50.0
        const val DEFAULT_MIN_DISTANCE_IN_METERS = 100f
    }
}
