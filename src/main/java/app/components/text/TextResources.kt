/*
 * rememberTextResources picks the theme colour for a TextColorStyle and caches the wrapper until
 * the style or the theme colours change.
 */
package app.components.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** What a line of text of one [TextColorStyle] is drawn with, read from the theme. */
@Immutable
class TextResources(private val textColor: Color) {
    fun textColor(): Color = textColor
}

@Composable
fun rememberTextResources(textColorStyle: TextColorStyle): TextResources {
    val colors = AppTheme.colors
    // Keyed on colors too, so a theme colour change builds a new TextResources instead of keeping
    // the old colour.
    return remember(textColorStyle, colors) {
        TextResources(
            when (textColorStyle) {
                TextColorStyle.Secondary -> colors.textSecondary
                TextColorStyle.Featured -> colors.featuredText
                TextColorStyle.Negative -> colors.negative
                TextColorStyle.Positive -> colors.positive
                TextColorStyle.Promotion -> colors.promotionText
                TextColorStyle.Warning -> colors.warning
            }
        )
    }
}
