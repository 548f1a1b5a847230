/*
 * Presenter for confirming a favorite pickup point. It reads a location and marker once from saved
 * view state and shows them. Each map move becomes a point on pointSubject, and the stop
 * repository resolves it to a stop whose location becomes the shown address and selectedLocation.
 * Confirming sends selectedLocation back through the navigator. On an unexpected destroy it saves
 * selectedLocation with the marker as view state, so the state can be popped again.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import app.disposal.ValueSubject
import app.disposal.addTo
import app.domain.geo.Location2
import app.domain.geo.toLocation
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import app.presentation.base.BasePresenter2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import stops2.StopRepository
import app.strings.StringProvider
import viewstate.ViewStateLookup
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import either.Either
import here2.HereException
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf

class MyAccountStateView(
        private val navigator: ConfirmFavoritePickupNavigator,
        private val stateLoader: ViewStateLookup,
        private val getStop: StopRepository,
        private val resourceProvider: StringProvider,
        private val threadScheduler: SchedulerProvider2
) : BasePresenter2<ConfirmFavoritePickupPointView>() {

    /**
     * Set only by showAddress. Reading it before any address is shown throws, so
     * returnSelectedLocation and logUnexpectedDestroy need an earlier showAddress.
     */
    private lateinit var selectedLocation: Location2
    private val pointSubject = ValueSubject<Point>()

    private fun showStopModel(stop: Stop) {
        showAddress(stop.toLocation())
    }

    /**
     * Lazy, so popViewState runs only once per presenter, on first use.
     */
    private val viewState: ConfirmFavoritePickupPointViewState by lazy { createViewState() }

    private fun createViewState(): ConfirmFavoritePickupPointViewState {
        // The !! throws if nothing is stored under ConfirmFavoritePickupPointView, so
        // showMarkerOnMap must have saved state before this presenter reads it.
        return stateLoader.popViewState<ConfirmFavoritePickupPointViewState>(ConfirmFavoritePickupPointView::class)!! as ConfirmFavoritePickupPointViewState
    }

    /**
     * The point value is not used. Any emission just switches from progress to the map.
     */
    private fun onPointChanged(point: Point) {
        view?.hideProgress()
        view?.showMap()
    }

    private fun onStopError(error: Throwable) {
        loggerOf(this).error("Error getting the stop: $error")
        view?.showError()
        subscribeToMapPoints()
    }

    private fun onStopResult(result: Either<Throwable, Stop>) {
        // A Left error goes to onLocationError, and a Right stop goes to showStopModel.
        result.fold(::onLocationError, ::showStopModel)
    }

    private fun onLocationError(error: Throwable) {
        // A geocoding error may still carry a usable location
        val locationToShow = (error as? HereException)?.here?.location
        if (locationToShow != null) {
            showAddress(locationToShow)
        } else {
            view?.showError()
        }
    }

    override fun logUnexpectedDestroy() {
        super.logUnexpectedDestroy()
        // Pairs the saved marker with the latest selected location, so the state popped later
        // shows the adjusted point.
        navigator.showMarkerOnMap(selectedLocation, viewState.marker)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        subscribeToMapPoints()
        showTitle()
    }

    fun centerOnPoint(point: Point) {
        view?.centerMap(MapPoint(point))
    }

    fun showLocation() {
        // Draws the saved marker at the saved point. showAddress then also sets selectedLocation
        // to the saved location.
        view?.showMarker(MapPoint(viewState.location.point), viewState.marker)
        showAddress(viewState.location)
    }

    fun returnSelectedLocation() {
        navigator.returnSelectedLocation(selectedLocation)
    }

    fun showAddress(location: Location2) {
        selectedLocation = location
        // A null house number becomes an empty string, so the format always gets three arguments,
        // for example street, "", city.
        view?.showAddressText(TextWrapper(Pair(R.string.my_places_address_parametrized,
                arrayOf(location.displayAddress, location.number ?: "", location.city))))
        view?.showAddressContent()
    }

    fun reloadLocation() {
        showLocation()
    }

    fun centerOnSelected() {
        centerOnPoint(viewState.location.point)
    }

    fun onMapMoved(point: Point) {
        // Each point is copied with accuracy 0 before emission, so every map move reaches the stop
        // lookup with the same accuracy.
        pointSubject.setAndEmit(point.copy(accuracy = 0f))
    }

    fun showTitle(){
        // Only the exact tags "home" and "work" get the named title. Any other tag, including
        // another letter case, uses the favorites title.
        val typeTitle = when(viewState.location.tag){
            "home" -> resourceProvider.getString2(R.string.my_places_adjust_direction_modal_view_title, resourceProvider.getString(R.string.my_places_home))
            "work" -> resourceProvider.getString2(R.string.my_places_adjust_direction_modal_view_title, resourceProvider.getString(R.string.my_places_work))
            else -> resourceProvider.getString(R.string.my_places_adjust_direction_modal_view_title_for_favorites)
        }
        view?.setTitle(typeTitle)
    }

    fun subscribeToMapPoints() {
        // Each point first hides progress and shows the map, then is resolved to a stop. A stream
        // error is logged and shown, and the subscription is started again.
        getStop.observeStopsFromPoints(pointSubject.asObservable()
                .doOnNext(::onPointChanged))
                .applySchedulersObservable(threadScheduler)
                .subscribeBy(onError = { onStopError(it) }, onNext = { onStopResult(it) })
                .addTo(disposables)
    }
}
