/*
 * Screen contract the presenter drives: content, vehicle type and stopping indicators, out-of-zone
 * tip, options and popup, transition header, ad banner, journey rendering, and trunk loading and
 * retry.
 */
package app.analytics.journey4

import com.cydaza.movo.domain.configuration.AssetHint
import app.imageloader.TextWrapper
import welnetec.MibeNixJourneyUi
import advertisement2.AdvertisementBanner2
import ui.map.MapView2

interface AssetStopConfirmationView : MapView2 {
    fun showAssetHeader(image: String, title: String, subtitle: String, actionText: String)
    fun hideOutOfZoneTip()
    fun showPrelockedHint(assetHint: AssetHint)
    fun showContent()
    fun showVehicleType(isVisible: Boolean)
    fun showTip(tip: TextWrapper)
    /**
     * Receives null for every ad state that is not an update.
     */
    fun showAdBanner(advertisement: AdvertisementBanner2?)
    fun showConfirmDialog(onPositive: () -> Unit)
    fun enableActions()
    fun setLoading(isLoading: Boolean)
    fun renderJourney(mibeNixJourneyUI: MibeNixJourneyUi)
    fun showStopping()
    /**
     * The callbacks run the presenter's tracking; onMoreInfo also opens the help page.
     */
    fun showOutOfZoneOptions(
        icon: Int,
        onPositive: () -> Unit,
        moreInfoResId: Int,
        onMoreInfo: () -> Unit
    )

    fun showPopup(
        title: TextWrapper,
        description: TextWrapper,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    )

    fun showRetry()
    fun hideStopping()
}
