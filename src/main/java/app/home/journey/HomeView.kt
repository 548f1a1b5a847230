/*
 * The contract a home journey screen implements, combining the slider screen, map and saved-place
 * action roles with its own commands. It has no state or logic of its own: each method asks the
 * view to render or remove one element, such as the search box, product groups, assets, vehicle
 * markers, meeting points, routes or destinations. Most elements have a paired show and hide (or
 * clear) call, and renderState hands the view a whole PredictionsState at once.
 */
package app.home.journey

import app.assets.AssetUi
import app.assets.VehicleType
import app.domain.geo.HubMeetingPoint
import app.journey.SliderScreen
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.savedplace.PlaceActionListener
import banner2.Banner
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem as ProductGroupItem
import com.cydaza.rider.presentation.customviews.map.MapMarker
import locationpopup.PopupDisplayLocation
import ui.map.MapView2

interface HomeView : SliderScreen, MapView2, PlaceActionListener {
    fun setSearchVisible(isVisible: Boolean)
    fun setOnlyOneProductGroup(onlyOneProductGroup: Boolean)
    /**
     * showProductGroups and updateProductGroups take the same item list; the interface itself does
     * not say how an update differs from a first show.
     */
    fun showProductGroups(productGroups: List<ProductGroupItem.ProductGroupUI>)
    fun updateProductGroups(productGroups: List<ProductGroupItem.ProductGroupUI>)
    fun selectProductGroup(productGroupSelectedIndex: Int)
    /**
     * Assets arrive grouped by vehicle type; hideAssets removes them without taking any argument.
     */
    fun showAssets(assets: Map<VehicleType, List<AssetUi>>)
    fun hideAssets()
    fun showBanner(content: Banner)
    fun showLoadingState()
    fun hideLoadingState()
    fun showNoLocation()
    fun hideNoLocation()
    /**
     * updateVehicles and showVehicles both take a marker collection, and hideVehicles is their
     * shared counterpart.
     */
    fun updateVehicles(vehicles: Collection<MapMarker>)
    fun showMeetingPoints(meetingPoints: List<HubMeetingPoint>)
    fun clearMeetingPoints()
    fun hideVehicles()
    fun moveMapTo(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel)
    fun showVehicles(vehicles: Collection<MapMarker>)
    fun showRoutes()
    fun showPopup(popupDisplay: PopupDisplayLocation)
    fun hideRoutes()
    fun showTitle(title: String)
    fun showSearchBox()
    fun hideSearchBox()
    fun showSearchResults()
    /**
     * setSearchText and setSearchBoxText are separate setters, so the search text and the search
     * box text can be set independently.
     */
    fun setSearchText(searchText: String)
    fun setSearchBoxText(searchBoxText: String)
    fun showIcon(iconUrl: String)
    fun renderState(state: PredictionsState)
    fun showDestinations()
    fun hideDestinations()
    fun dismiss()
    fun showError()
    fun showLowGpsSignal()

}
