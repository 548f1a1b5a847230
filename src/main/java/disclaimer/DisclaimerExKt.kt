/*
 * Maps a BannerStyle to its DisclaimerResources singleton, remembered per style so the lookup
 * reruns only when the style changes.
 */
package disclaimer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import banner.BannerStyle

@Composable
internal fun rememberDisclaimerResources(
    style: BannerStyle
): DisclaimerResources = remember(style) {
    // No else branch: a new BannerStyle value fails compilation here until it is mapped.
    when(style) {
        BannerStyle.Featured -> DisclaimerResources.FeaturedBannerResources
        BannerStyle.Negative -> DisclaimerResources.NegativeBannerResources
        BannerStyle.Positive -> DisclaimerResources.PositiveBannerResources
        BannerStyle.Promotion -> DisclaimerResources.PromotionBannerResources
        BannerStyle.Warning -> DisclaimerResources.WarningBannerResources
    }
}
