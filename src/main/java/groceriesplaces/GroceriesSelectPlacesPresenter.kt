package groceriesplaces

import app.domain.geo.LocationsApi
import com.cydaza.rider.domain.location.Location
import io.reactivex.disposables.CompositeDisposable
import scheduling.ThreadScheduler

/**
 * The address for a groceries order: lists the rider's saved places (LocationsApi.getUserLocations), hands the one
 * tapped back to the order, and leads to adding a new address.
 */
class GroceriesSelectPlacesPresenter(
    private val view: GroceriesSelectPlacesView,
    private val locationsApi: LocationsApi,
    private val navigator: GroceriesSelectPlacesNavigator,
    private val scheduler: ThreadScheduler,
) {
    private val disposables = CompositeDisposable()

    fun loadPlaces() {
        view.showLoading()
        disposables.add(
            locationsApi.getUserLocations().firstElement()
                .subscribeOn(scheduler.backgroundScheduler())
                .observeOn(scheduler.mainScheduler())
                .subscribe({ places ->
                    if (places.isEmpty()) view.showEmptyView() else view.showPlaces(places)
                }, { view.showEmptyView() })
        )
    }

    fun placeSelected(location: Location) = navigator.returnPlace(location)

    fun onAddAddressTapped() = navigator.openAddAddress()

    fun onDestroy() = disposables.clear()
}
