/*
 * Declares what a destination predictions screen must show on top of the SliderScreen and MapView2
 * behaviour: vehicle markers and camera moves, GPS warnings, a title, a banner and each
 * PredictionsState. DestinationPredictionsDeliveryFragment implements it.
 */
package app.selector.delivery

import app.journey.SliderScreen
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.home.journey.PredictionsState
import app.sliderbanner.BannerViewContent
import com.cydaza.rider.presentation.customviews.map.MapMarker
import ui.map.MapView2
import app.imageloader.TextWrapper

interface DestinationPredictionsDeliveryView : SliderScreen, MapView2 {
    fun onStart2()
    fun showVehicles(vehicles: Collection<MapMarker>)
    fun showMapVehicles(vehicles: Collection<MapMarker>)
    fun moveMapTo(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel)
    fun hideLoading()
    fun showLowGpsSnackbar()
    fun showGpsSignalWarning()
    fun setTitle(title: TextWrapper)
    fun showBanner(bannerContent: BannerViewContent)
    fun renderState(state: PredictionsState)
    fun showLoadingState()
}
