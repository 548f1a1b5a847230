package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer

/**
 * With DstIn only the alpha counts, not the colour: opaque in the middle keeps content,
 * transparent ends erase it.
 */
val fadeBrush = Brush.verticalGradient(
    0.0f to Color.Transparent,
    0.5f to Color.Black,
    1.0f to Color.Transparent
)

/**
 * Provides opacity gradations at every y value from full opacity at 0.5 up to 0 at the top and 0.5 down to 0 at the bot.
 * Utilizes BlendMode.DstIn from offscreen rendering to determine alpha based on provided pixels.
 */
fun Modifier.fadeEdges(brush: Brush) =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            // The offscreen layer makes DstIn mask only this content, not what was drawn behind
            // it.
            drawFadedContent(brush, this)
        }


/*
Called from the scope of the composable desired to be faded. The content is drawn first, then the brush is drawn
over it with the DstIn blend mode so that the brush's alpha masks the content.
*/
fun drawFadedContent(
    fadedBrush: Brush,
    scope: ContentDrawScope
) {
    // Draw the content into the offscreen layer
    scope.drawContent()
    // Mask the content with the brush using the DstIn blend mode
    scope.drawRect(
        brush = fadedBrush,
        blendMode = BlendMode.DstIn
    )
}
