/*
 * Declares what a booked-vehicle screen must offer its caller: showing the journey, route, points
 * and advertisement, toggling the start, cancel and toot controls, showing loading, errors and
 * popups, and closing. It extends the map view contract, so every implementation also provides
 * those map operations.
 */
package app.mibenix

import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import app.map.overlay.MapPoint
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.domain.deviceposition.model.Point
import ui.map.MapView2 as MapView

interface BookedView : MapView {
    fun showJourney(journey: MibeNixJourneyUi?)

    fun moveToMapPoint(mapPoint: MapPoint, animated: Boolean)

    fun hideBookedDetails()

    fun setStartEnabled(enabled: Boolean)

    fun setCancelEnabled(enabled: Boolean)

    fun setLoading(loading: Boolean)

    fun showReservedTime(time: Long)

    fun showStartFailed()

    fun showBookingExpired()

    fun showAdvertisement(advertisement: AdvertisementBanner?)

    fun showJourneyDetails(journey: MibeNixJourneyUi)

    fun showRoute(route: String)

    fun showPoints(points: List<Point>)

    fun clearMapPoints()

    fun setTootEnabled(isEnabled: Boolean)

    fun showBookedError()

    fun setOnAcceptClicked(onAcceptClicked: () -> Unit)

    fun dismissPopup()

    fun setLoadingState(isLoading: Boolean)

    fun showActionError()

    fun showStartingJourney()

    fun setInUnlockRange(inRange: Boolean)

    fun close()
}
