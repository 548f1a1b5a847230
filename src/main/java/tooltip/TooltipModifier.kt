package tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tooltip.Tooltip
import app.tooltip.anchoredTooltip
import app.tooltip.tooltipHorizontalFor

/**
 * Shows [message] in a tooltip anchored to this element while [tooltipState] is visible, as
 * app.tooltip.anchoredTooltip draws it. [anchorAlignment] is the point of the bubble that meets the
 * element (where its arrow sits; BottomStart puts the bubble above the element), [position] its
 * horizontal alignment with the element.
 */
@Composable
fun Modifier.tooltip(
    message: String,
    tooltipState: Tooltip,
    showCloseButton: Boolean = true,
    anchorAlignment: Alignment = Alignment.TopCenter,
    position: Alignment.Horizontal = tooltipHorizontalFor(anchorAlignment),
    dismissOnClick: Boolean = true,
    showOverlay: Boolean = true,
    animateAppearance: Boolean = true,
    onClickOutside: () -> Unit = {},
): Modifier = anchoredTooltip(
    state = tooltipState,
    anchorAlignment = anchorAlignment,
    horizontalAlignment = position,
    showCloseIcon = showCloseButton,
    showOverlay = showOverlay,
    animateAppearance = animateAppearance,
    dismissOnClick = dismissOnClick,
    // The caller's onClickOutside decides what an outside click does to the state.
    dismissOnClickOutside = false,
    onClickOutside = onClickOutside,
    text = message,
)
