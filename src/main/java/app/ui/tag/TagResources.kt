package app.ui.tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.tag.TagData.TagStyle

@Composable
internal fun rememberTagResources(
    style: TagStyle,
): TagResources {
    // Keyed on style, so the lookup reruns only when the style changes. The when has no else, so a
    // new TagStyle entry must be added here.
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
