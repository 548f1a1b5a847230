/*
 * Lists what the rating presenter drives on screen: reaction text, reason tags, loaders, journey
 * details, the price link and the banner. The presenter passes null to showAdvertisement for any
 * non-update banner state.
 */
package app.mibenix.journey

import app.taglist.TagModel
import welnetec.MibeNixJourneyUi
import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import ui.map.MapView2 as MapView

interface MibeNixRatingView : MapView {

    fun hideReactionTitle()

    fun showTerminateLoading()

    fun showJourney(journeyUI: MibeNixJourneyUi)

    fun showRatingLoader()

    fun showReaction(title: String, subtitle: String)

    fun showReasons(tagList: List<TagModel>)

    fun hideRatingOptions()

    fun showAdvertisement(advertisement: AdvertisementBanner?)

    fun showSending()

    fun showJourneyLink(price: String)

    fun hideJourneyLink()

    fun setLoading(loading: Boolean)
}
