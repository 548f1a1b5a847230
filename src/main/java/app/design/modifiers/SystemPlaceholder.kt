/*
 * Adds a shimmer-style placeholder to any modifier chain. By default it uses the theme's
 * placeholder colour, 8 dp rounded corners and a fade highlight taken from the same colour.
 */
package app.design.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import theme3.ThemeAccess

@Composable
fun Modifier.systemPlaceholder(
    cornerRadius: Dp = 8.dp,
    visible: Boolean = true,
    color: Color = ThemeAccess.getColors().placeholderColor()
): Modifier {
    // copy replaces the alpha, so the highlight is always drawn at 0.6 alpha, whatever alpha the
    // base colour already has.
    val highlight = PlaceholderHighlight.fade(
        highlightColor = color.copy(alpha = 0.6f)
    )
    // With visible set to false, the placeholder draws nothing and the content shows through, so
    // callers can keep this modifier in the chain while loading finishes.
    return this then Modifier.placeholder(
        visible = visible,
        color = color,
        shape = RoundedCornerShape(cornerRadius),
        highlight = highlight
    )
}
