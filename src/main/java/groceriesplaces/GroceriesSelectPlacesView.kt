package groceriesplaces

import com.cydaza.rider.domain.location.Location

/** The groceries place list as its presenter drives it. */
interface GroceriesSelectPlacesView {
    fun showLoading()
    fun hideEmptyView()
    fun showEmptyView()
    fun showPlaces(places: List<Location>)
}
