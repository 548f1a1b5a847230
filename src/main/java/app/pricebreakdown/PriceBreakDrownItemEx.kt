/*
 * Maps a row accent to its predefined style config and keeps that choice across recompositions.
 */
package app.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberPriceBreakDownItemConfig(
    accent: PriceBreakDrownItemData.PriceBreakdownItemAccent
): PriceBreakDownItemConfig {
    // Keyed on accent, so a changed accent recomputes the config; the when lists every accent, so
    // a new accent needs its own branch here.
    return remember(accent) {
        when (accent) {
            PriceBreakDrownItemData.PriceBreakdownItemAccent.Featured -> PriceBreakDownItemConfig.FeaturedConfig
            PriceBreakDrownItemData.PriceBreakdownItemAccent.Primary -> PriceBreakDownItemConfig.PrimaryConfig
            PriceBreakDrownItemData.PriceBreakdownItemAccent.Discount -> PriceBreakDownItemConfig.DiscountConfig
        }
    }
}
