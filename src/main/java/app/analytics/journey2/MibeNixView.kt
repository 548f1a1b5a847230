/*
 * Declares the screen operations that the paused-journey presenter calls: rendering the journey,
 * asset, title and ticking time; switching between progress, idle and loading; and showing
 * transition errors, banners, ads and the support screen.
 */
package app.analytics.journey2

import app.journey.state.TransitionError
import app.assets.AssetUi
import ui.map.MapView2
import advertisement2.AdvertisementBanner2
import welnetec.MibeNixJourneyUi

interface MibeNixView : MapView2 {

    fun showTransitionError(transitionError: TransitionError)

    fun showTime(time: Long)

    fun showProgress()

    fun setTitle(title: String)

    fun showQuaneVan(journeyUI: MibeNixJourneyUi)

    fun showSupportScreen()

    fun showAsset(asset: AssetUi)

    fun setSharingVisible(visible: Boolean)

    fun showAdBanner(advertisement: AdvertisementBanner2?)

    fun hideLoading()

    fun showResumedState()

    fun showBanner(image: String, title: String, subtitle: String, actionText: String)

    fun showIdle()
}
