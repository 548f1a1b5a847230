/*
 * Declares Observable reads for ad data: a banner ad chosen by an analytics event key, a tag map,
 * a mini-game ad and a splash ad.
 */
package rider.ads.tracking

import com.cydaza.rider.domain.ads.BannerAdWrapper
import com.cydaza.rider.domain.ads.MiniGameAdWrapper
import com.cydaza.rider.domain.ads.SplashAdWrapper
import io.reactivex.Observable as r_2

interface AdvertisementDataSource {
    fun getAdvertisement(id: AnalyticsEventKey): r_2<BannerAdWrapper>
    fun getAdvertisementTags(): r_2<Map<String, List<String>>>
    fun getAdvertisementSettings(): r_2<MiniGameAdWrapper>
    fun getAdvertisementState(): r_2<SplashAdWrapper>
}
