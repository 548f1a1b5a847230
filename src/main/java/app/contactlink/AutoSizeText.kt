/*
 * Draws text on one line by default and shrinks its font size in steps to fit the space it is
 * given. Colour and style come from the design theme unless the caller passes others.
 */
package app.contactlink

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.DesignTheme

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    color : Color = DesignTheme.colors.text,
    maxLines : Int = 1,
    style: TextStyle = DesignTheme.typography.body
) {
    // The apply block only brings the style into scope, so that fontSize below reads the style's
    // own size as the upper limit. The block's result is thrown away.
    style.apply {
        BasicText(
            text = text,
            modifier = modifier,
            style = style,
            maxLines = maxLines,
            color = { color },
            // shrinks the text step by step, never above the style's font size
            autoSize = TextAutoSize.StepBased(
                maxFontSize = fontSize
            ),
        )
    }
}
