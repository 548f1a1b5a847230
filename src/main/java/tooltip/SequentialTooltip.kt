package tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tooltip.SequentialTooltipManager
import app.tooltip.Tooltip
import app.tooltip.anchoredTooltip
import app.tooltip.tooltipHorizontalFor
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The manager that steps through [tooltips] one at a time, as app.tooltip remembers it.
 */
@Composable
fun rememberSequentialTooltipManager(tooltips: ImmutableList<Tooltip>): SequentialTooltipManager =
    app.tooltip.rememberSequentialTooltipManager(tooltips)

/**
 * One step of a tooltip sequence: shows [content] (under [text], e.g. "1 / 2") anchored to this
 * element while [tooltip] is visible, as app.tooltip.anchoredTooltip draws it. [alignment] is the
 * point of the element the bubble hangs from (BottomStart: under it, start edges aligned); the arrow
 * sits on the bubble's [arrowVerticalAlignment] edge (Top: the bubble is below the element) at
 * [arrowHorizontalAlignment].
 */
@Composable
fun Modifier.sequentialTooltip(
    tooltip: Tooltip,
    text: String? = null,
    backgroundColor: Color = AppTheme.colors.tooltipBackground,
    cornerRadius: Dp = 8.dp,
    textStyle: TextStyle = AppTheme.typography.labelStyle,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    alignment: Alignment = Alignment.BottomCenter,
    arrowHorizontalAlignment: Alignment.Horizontal = tooltipHorizontalFor(alignment),
    arrowVerticalAlignment: Alignment.Vertical = if (alignment == Alignment.TopStart ||
        alignment == Alignment.TopCenter || alignment == Alignment.TopEnd) Alignment.Bottom else Alignment.Top,
    showArrow: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    testTag: String? = null,
    content: @Composable () -> Unit,
): Modifier = anchoredTooltip(
    state = tooltip,
    anchorAlignment = arrowEdgeOf(arrowVerticalAlignment, arrowHorizontalAlignment),
    horizontalAlignment = tooltipHorizontalFor(alignment),
    backgroundColor = backgroundColor,
    cornerRadius = cornerRadius,
    textStyle = textStyle,
    contentPadding = contentPadding,
    showArrow = showArrow,
    dismissOnClickOutside = dismissOnClickOutside,
    testTag = testTag,
    text = text,
    content = content,
)

/**
 * The bubble's point where its arrow sits, from the arrow's edge and its place along that edge.
 */
private fun arrowEdgeOf(vertical: Alignment.Vertical, horizontal: Alignment.Horizontal): Alignment =
    when (vertical) {
        Alignment.Bottom -> when (horizontal) {
            Alignment.Start -> Alignment.BottomStart
            Alignment.End -> Alignment.BottomEnd
            else -> Alignment.BottomCenter
        }
        else -> when (horizontal) {
            Alignment.Start -> Alignment.TopStart
            Alignment.End -> Alignment.TopEnd
            else -> Alignment.TopCenter
        }
    }
