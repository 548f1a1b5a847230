/*
 * Maps each banner style to its fixed resource set and remembers it per style.
 */
package banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberBannerResources(style: BannerData.Style): BannerResources =
  remember(style) {
    // This when is exhaustive, so a new Style constant won't compile until it is mapped here.
    when (style) {
      BannerData.Style.Featured -> BannerResources.FeaturedBannerResources
      BannerData.Style.Negative -> BannerResources.NegativeBannerResources
      BannerData.Style.Positive -> BannerResources.PositiveBannerResources
      BannerData.Style.Promotion -> BannerResources.PromotionBannerResources
      BannerData.Style.Warning -> BannerResources.WarningBannerResources
    }
  }
