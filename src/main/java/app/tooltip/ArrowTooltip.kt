/*
 * Draws a tooltip bubble inside a TooltipScope: the message as a rounded label in the theme's
 * tooltip colours, with an optional caret below it drawn in the same colour. The Box places its
 * Column at messageAlign. The Column stacks the text above the caret and centres both
 * horizontally. arrowOffset moves only the caret sideways, in pixels, so the text does not move.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A tooltip bubble with the message placed at messageAlign. With withArrow, a caret under the
 * bubble points down, moved sideways by arrowOffset pixels.
 */
@Composable
fun TooltipScope.arrowTooltip(
    messageText: String,
    withArrow: Boolean = true,
    arrowOffset: Int = 0,
    messageAlign: Alignment = Alignment.TopCenter,
    textAlign: TextAlign = TextAlign.Start,
    paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
) {
    // This is read once so that the label and the caret are filled with the same colour and look
    // like one shape.
    val background = AppTheme.colors.tooltipBackground
    Box(contentAlignment = messageAlign) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = messageText,
                color = AppTheme.colors.onTooltip,
                style = AppTheme.typography.labelStyle,
                textAlign = textAlign,
                modifier = Modifier
                    .background(color = background, shape = RoundedCornerShape(8.dp))
                    .padding(paddingValues)
            )
            // The caret comes after the Text, so the Column puts it under the label.
            if (withArrow) {
                // offset moves only where the caret is drawn, so the label keeps its place. An
                // arrowOffset of 10 shifts the caret by 10 px, not 10 dp.
                Canvas(
                    modifier = Modifier
                        .offset { IntOffset(arrowOffset, 0) }
                        .size(width = 12.dp, height = 6.dp)
                ) {
                    // The triangle has its base along the top edge and its tip at the bottom
                    // centre, so it points down, away from the label. For the 12×6 dp canvas the
                    // corners are (0,0), (width,0) and (width/2,height).
                    val caret = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(size.width, 0f)
                        lineTo(size.width / 2, size.height)
                        close()
                    }
                    // The caret is filled with the label's background colour, so it looks like
                    // part of the bubble.
                    drawPath(caret, background)
                }
            }
        }
    }
}
