package tooltips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tooltip.Tooltip
import app.tooltip.anchoredTooltip
import app.tooltip.tooltipHorizontalFor
import app.tooltip.tooltipVerticalFor
import theme.AppTheme

/**
 * Shows [content] (under [stepText], e.g. "1 / 2", when given) in a tooltip anchored to this
 * element while [tooltip] is visible, as app.tooltip.anchoredTooltip draws it. [anchorAlignment] is
 * the point of the bubble that meets the element (where its arrow sits); [verticalAlignment] the
 * side of the element the bubble goes to, [horizontalAlignment] its alignment with the element.
 */
@Composable
fun Modifier.tooltip(
    tooltip: Tooltip,
    stepText: String? = null,
    backgroundColor: Color = AppTheme.colors.tooltipBackground,
    cornerRadius: Dp = 8.dp,
    textStyle: TextStyle = AppTheme.typography.labelStyle,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    anchorAlignment: Alignment = Alignment.TopCenter,
    horizontalAlignment: Alignment.Horizontal = tooltipHorizontalFor(anchorAlignment),
    verticalAlignment: Alignment.Vertical = tooltipVerticalFor(anchorAlignment),
    showArrow: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    testTag: String? = null,
    content: @Composable () -> Unit,
): Modifier = anchoredTooltip(
    state = tooltip,
    anchorAlignment = anchorAlignment,
    horizontalAlignment = horizontalAlignment,
    verticalAlignment = verticalAlignment,
    backgroundColor = backgroundColor,
    cornerRadius = cornerRadius,
    textStyle = textStyle,
    contentPadding = contentPadding,
    showArrow = showArrow,
    dismissOnClickOutside = dismissOnClickOutside,
    testTag = testTag,
    text = stepText,
    content = content,
)
