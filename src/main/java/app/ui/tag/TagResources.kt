/*
 * Maps each tag style to a singleton object that supplies its background and content colors from
 * the theme. rememberTagResources picks the object for a style and keeps it until the style
 * changes. Tag then calls backgroundColor and contentColor during composition, so colors are read
 * from ThemeAccess each time rather than stored.
 */
package app.ui.tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.tag.TagData.TagStyle
import theme3.ThemeAccess

@Composable
internal fun rememberTagResources(
    style: TagStyle,
): TagResources {
    // The when covers every TagStyle with no else branch, so a new enum entry will not compile
    // until it is mapped here.
    return remember(style) {
        when (style) {
            TagStyle.Featured -> TagResources.FeaturedTagResources
            TagStyle.Negative -> TagResources.NegativeTagResources
            TagStyle.Positive -> TagResources.PositiveTagResources
            TagStyle.Promotion -> TagResources.PromotionTagResources
            TagStyle.Warning -> TagResources.WarningTagResources
        }
    }
}

/**
 * Each subclass is a stateless data object, so two tags with the same style share one instance.
 */
@Stable
internal sealed class TagResources {

    @Immutable
    internal data object WarningTagResources : TagResources() {

        @Composable
        override fun backgroundColor(): Color = ThemeAccess.colors.warningBackground

        @Composable
        override fun contentColor(): Color = ThemeAccess.colors.warningContent
    }

    @Immutable
    internal data object NegativeTagResources : TagResources() {

        @Composable
        override fun backgroundColor(): Color = ThemeAccess.colors.negativeBackground

        @Composable
        override fun contentColor(): Color = ThemeAccess.colors.negativeContent
    }

    @Immutable
    internal data object PositiveTagResources : TagResources() {

        @Composable
        override fun backgroundColor(): Color = ThemeAccess.colors.positiveBackground

        @Composable
        override fun contentColor(): Color = ThemeAccess.colors.positiveContent
    }

    @Immutable
    internal data object PromotionTagResources : TagResources() {

        @Composable
        override fun backgroundColor(): Color = ThemeAccess.colors.promotionBackground

        @Composable
        override fun contentColor(): Color = ThemeAccess.colors.promotionContent
    }

    @Immutable
    internal data object FeaturedTagResources : TagResources() {

        @Composable
        override fun backgroundColor(): Color = ThemeAccess.colors.featuredBackground

        @Composable
        override fun contentColor(): Color = ThemeAccess.colors.featuredContent
    }

    /**
     * Both accessors are composable so that subclasses can read ThemeAccess colors within
     * composition and follow the current theme.
     */
    @Composable
    internal abstract fun backgroundColor(): Color

    @Composable
    internal abstract fun contentColor(): Color
}
