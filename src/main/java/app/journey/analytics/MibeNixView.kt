/*
 * Lists what the journey presenter asks of its screen on top of the map view: rendering the phase,
 * countdown and running-time updates, loading and pausing indicators, out-of-area tips, hints,
 * errors and ad banners. The presenter calls it through a nullable view, so calls made with no
 * view attached are skipped.
 */
package app.journey.analytics

import advertisement2.AdvertisementBanner2
import com.cydaza.movo.domain.configuration.AssetHint
import app.imageloader.TextWrapper
import map.MapView
import app.map.overlay.MapPoint
import app.journey.state.TransitionError

interface MibeNixView : MapView {
    fun showAdBannerContent(image: String, title: String, subtitle: String, actionText: String)
    fun renderViewState(viewState: RunningViewState)
    fun centerMapToPosition(mapPoint: MapPoint, animated: Boolean = true)
    fun hideOutOfAreaTip()
    fun showMovoHelp()
    fun showUnlockedHint(hint: AssetHint)
    fun showDismissibleError(transitionError: TransitionError)
    fun showPreparationView()
    fun updatePreparationCountdown(currentTime: Long)
    fun showOutOfAreaTip(tip: TextWrapper)
    fun showAdvertisement(advertisement: AdvertisementBanner2?)
    fun showActionError()
    fun setLoading(isLoading: Boolean)
    fun showPausing()
    fun showOpenTrunkError()
    fun hideLoading()
    fun updateRunningCountdown(currentTime: Long)
    fun hideAdBanner()
}
