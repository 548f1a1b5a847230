/*
 * Picks which ad AdvertisementView renders: a banner from its own data, or an AdMob unit with
 * targeting values.
 */
package advertisement2

import app.collections.immutable.ImmutableMap2

sealed class AdvertisementState {
    data class MediaAdvertisement(
        val advertisement: AdvertisementBannerUIData,
    ) : AdvertisementState()

    data class AdmobBanner(
        val adUnitId: String,
        val segmentationValues: ImmutableMap2<String, List<String>>,
    ) : AdvertisementState()
}
