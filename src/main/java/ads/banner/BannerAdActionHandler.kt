/*
 * A banner tap is handed off here, together with an optional journey id and screen.
 */
package ads.banner

import com.cydaza.rider.domain.ads.AdvertisementConfiguration.BannerAd

interface BannerAdActionHandler {
    fun handleBannerAction(interactiveAction: BannerAd, journeyId: String?, screen: String?)
}
