/*
 * Defines three fixed styling variants for a price breakdown row, each supplying drawable ids and
 * theme colors. The colors come from composable getters, so they can be read only inside
 * composition, and they follow the current AppThemeAccess theme. Callers choose one variant object
 * and read its properties. The sealed hierarchy limits the choices to these three objects.
 */
package app.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import resources.AppDrawables
import theme3.AppThemeAccess

@Stable
sealed class PriceBreakDownItemConfig {

    /**
     * All three variants set these ids to the same AppDrawables values, so the variants differ
     * only in their colors.
     */
    abstract val iconId: Int
    abstract val amountTextId: Int

    /**
     * These are composable getters, not stored fields, so each read resolves against the theme in
     * effect at the call site.
     */
    @get:Composable
    abstract val textColor: Color

    @get:Composable
    abstract val amountColor: Color

    @get:Composable
    abstract val infoIconColor: Color

    @get:Composable
    abstract val discountIconColor: Color

    @Immutable
    data object PrimaryConfig : PriceBreakDownItemConfig() {
        override val iconId: Int = AppDrawables.icon
        override val amountTextId: Int = AppDrawables.amountText

        override val textColor: Color
            @Composable
            get() = AppThemeAccess.colors.textPrimary()

        override val amountColor: Color
            @Composable
            get() = AppThemeAccess.colors.textPrimary()

        override val infoIconColor: Color
            @Composable get() = AppThemeAccess.colors.infoIcon()

        override val discountIconColor: Color
            @Composable
            get() = AppThemeAccess.colors.discountIcon()
    }

    @Immutable
    data object DiscountConfig : PriceBreakDownItemConfig() {
        override val iconId: Int = AppDrawables.icon
        override val amountTextId: Int = AppDrawables.amountText

        override val textColor: Color
            @Composable
            get() = AppThemeAccess.colors.textPrimary()

        override val amountColor: Color
            @Composable
            get() = AppThemeAccess.colors.discountAmount()

        override val infoIconColor: Color
            @Composable get() = AppThemeAccess.colors.infoIcon()

        override val discountIconColor: Color
            @Composable
            get() = AppThemeAccess.colors.discountIcon()
    }

    @Immutable
    data object FeaturedConfig : PriceBreakDownItemConfig() {
        override val iconId: Int = AppDrawables.icon
        override val amountTextId: Int = AppDrawables.amountText

        override val textColor: Color
            @Composable
            get() = AppThemeAccess.colors.featured()

        override val amountColor: Color
            @Composable
            get() = AppThemeAccess.colors.featured()

        override val infoIconColor: Color
            @Composable get() = AppThemeAccess.colors.featured()

        override val discountIconColor: Color
            @Composable
            get() = AppThemeAccess.colors.discountIcon()
    }
}
