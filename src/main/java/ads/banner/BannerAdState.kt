/*
 * A screen shows one of three outcomes: a remote banner's data, an Admob ad unit with segmentation
 * values, or nothing.
 */
package ads.banner

import advertisement2.AdvertisementBanner2

sealed class BannerAdState {
    data class UpdateAdvertisement(val adBannerData: AdvertisementBanner2) : BannerAdState()
    data class AdmobBannerView(val adUnitId: String, val segmentationValues: Map<String, List<String>>) : BannerAdState()
    data object NoAdAvailable : BannerAdState()
}
