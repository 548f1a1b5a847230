/*
 * Single-method contract, implemented by AdmobBannerRepository, that emits banner information for
 * a screen and an optional journey.
 */
package ads.banner2

import rider.ads.tracking.AnalyticsEventKey
import io.reactivex.Single as a0_2

fun interface BannerInformationSource {
    fun getBannerInformation(adScreen: AnalyticsEventKey, journeyId: String?): a0_2<AdmobBannerInformation>
}
