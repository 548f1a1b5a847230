/*
 * Shows banner ads, reports taps, publishes the ad to display as a Flow of BannerAdState, and has
 * a clear method to end its work.
 */
package ads.banner

import advertisement2.AdvertisementBanner2
import kotlinx.coroutines.flow.Flow
import rider.ads.tracking.AnalyticsEventKey

interface BannerAdController {
    fun showBannerAd(adBanner: AdvertisementBanner2, journeyId: String?)
    fun showBannerAdForScreen(adScreen: AnalyticsEventKey, journeyId: String? = null)
    fun trackBannerEvent(adBanner: AdvertisementBanner2, journeyId: String?)
    fun getState(): Flow<BannerAdState>
    fun clear()
}
