/*
 * Supplies, for each banner style, a singleton giving the disclaimer's background and content
 * colours. Each colour is a composable getter that reads ThemeAccess.colors when accessed, so
 * nothing is stored and the values track the current theme. Disclaimer obtains an instance through
 * rememberDisclaimerResources and reads both colours while composing.
 */
package disclaimer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import theme3.ThemeAccess

@Stable
sealed class DisclaimerResources {
    @get:Composable
    abstract val backgroundColor: Color

    @get:Composable
    abstract val contentColor: Color

    @Immutable
    data object FeaturedBannerResources : DisclaimerResources() {
        override val backgroundColor: Color
            @Composable get() = ThemeAccess.colors.featuredBackground()

        override val contentColor: Color
            @Composable get() = ThemeAccess.colors.featuredContent()
    }

    @Immutable
    data object NegativeBannerResources : DisclaimerResources() {
        override val backgroundColor: Color
            @Composable get() = ThemeAccess.colors.negativeBackground()

        override val contentColor: Color
            @Composable get() = ThemeAccess.colors.negativeContent()
    }

    @Immutable
    data object PositiveBannerResources : DisclaimerResources() {
        override val backgroundColor: Color
            @Composable get() = ThemeAccess.colors.positiveBackground()

        override val contentColor: Color
            @Composable get() = ThemeAccess.colors.positiveContent()
    }

    @Immutable
    data object PromotionBannerResources : DisclaimerResources() {
        override val backgroundColor: Color
            @Composable get() = ThemeAccess.colors.promotionBackground()

        override val contentColor: Color
            @Composable get() = ThemeAccess.colors.promotionContent()
    }

    /**
     * Like the others, this object reads background and content from one theme colour family.
     */
    @Immutable
    data object WarningBannerResources : DisclaimerResources() {
        override val backgroundColor: Color
            @Composable get() = ThemeAccess.colors.warningBackground()

        override val contentColor: Color
            @Composable get() = ThemeAccess.colors.warningContent()
    }
}
