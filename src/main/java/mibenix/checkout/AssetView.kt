/*
 * Declares what the checkout screen must support: rendering MibeNixCheckoutState, drawing map
 * points, routes and regions, toggling loading and error displays, and looking up assets. It adds
 * these to the slider, map and booking-error abilities it inherits.
 */
package mibenix.checkout

import app.assets.AssetUi
import app.booking.view.BookingErrorView
import app.journey.SliderScreen
import app.map.overlay.MapPoint
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.rider.domain.deviceposition.model.Point
import ui.map.MapView2

interface AssetView : SliderScreen, MapView2, BookingErrorView {

    fun dismiss()

    fun renderState(state: MibeNixCheckoutState)

    fun showMapPoint(mapPoint: MapPoint, animated: Boolean)

    fun showRoute(origin: Point, assetLocation: Point) // Route from the origin to the asset

    fun showError()

    fun showLoading()

    fun hideLoading()

    fun showRegions(regions: List<ASRegion>)

    fun hideRegions()

    fun findAsset(reference: String, onAssetFound : (AssetUi) -> Unit, onAssetNotFound: () -> Unit)
}
