package app.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import theme.AppTheme

/**
 * Shows [text] in a tooltip bubble anchored to this element while [state] is visible. [vertical] is
 * the side of the element the bubble goes to (Top: above, Bottom: below); [alignment] is the point
 * of the bubble that meets the element, where the arrow sits (TopCenter: arrow on top, centred).
 */
@Composable
fun Modifier.tooltip(
    text: String,
    state: Tooltip,
    showCloseIcon: Boolean = true,
    alignment: Alignment = Alignment.TopCenter,
    vertical: Alignment.Vertical = tooltipVerticalFor(alignment),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    dismissOnOutsideClick: Boolean = true,
    showArrow: Boolean = true,
): Modifier = anchoredTooltip(
    state = state,
    anchorAlignment = alignment,
    verticalAlignment = vertical,
    contentPadding = contentPadding,
    showArrow = showArrow,
    showCloseIcon = showCloseIcon,
    dismissOnClickOutside = dismissOnOutsideClick,
    text = text,
)

/**
 * The side of the element a bubble goes to when the caller names only where its arrow sits: an
 * arrow on the bubble's bottom edge points down, so the bubble is above the element.
 */
fun tooltipVerticalFor(anchorAlignment: Alignment): Alignment.Vertical =
    if (anchorAlignment == Alignment.BottomStart || anchorAlignment == Alignment.BottomCenter ||
        anchorAlignment == Alignment.BottomEnd
    ) Alignment.Top else Alignment.Bottom

/**
 * The bubble's horizontal alignment with the element, taken from where its arrow sits.
 */
fun tooltipHorizontalFor(anchorAlignment: Alignment): Alignment.Horizontal = when (anchorAlignment) {
    Alignment.TopStart, Alignment.CenterStart, Alignment.BottomStart -> Alignment.Start
    Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> Alignment.End
    else -> Alignment.CenterHorizontally
}

/**
 * The tooltip every Modifier.tooltip form hands on to: a Popup placed beside the modified element
 * (its bounds in the window are tracked here), shown while [state] is visible. The bubble holds
 * [text] (if any) above [content]; with [showArrow] a caret on the side facing the element points
 * at it, and with [showCloseIcon] a close icon dismisses [state]. A click on the bubble dismisses
 * it when [dismissOnClick]; a click outside calls [onClickOutside] and dismisses it when
 * [dismissOnClickOutside]. [showOverlay] dims the window behind the bubble; [animateAppearance]
 * fades the bubble in and out.
 */
@Composable
fun Modifier.anchoredTooltip(
    state: Tooltip,
    anchorAlignment: Alignment,
    horizontalAlignment: Alignment.Horizontal = tooltipHorizontalFor(anchorAlignment),
    verticalAlignment: Alignment.Vertical = tooltipVerticalFor(anchorAlignment),
    backgroundColor: Color = AppTheme.colors.tooltipBackground,
    contentColor: Color = AppTheme.colors.onTooltip,
    cornerRadius: Dp = 8.dp,
    textStyle: TextStyle = AppTheme.typography.labelStyle,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    showArrow: Boolean = true,
    showCloseIcon: Boolean = false,
    showOverlay: Boolean = false,
    animateAppearance: Boolean = true,
    dismissOnClick: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    onClickOutside: () -> Unit = {},
    testTag: String? = null,
    text: String? = null,
    content: (@Composable () -> Unit)? = null,
): Modifier {
    var anchorBounds by remember { mutableStateOf<IntRect?>(null) }
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = state.isVisible
    val bounds = anchorBounds
    // Without animation the popup goes with the state at once; with it, it stays until the fade
    // out has finished.
    val showPopup = if (animateAppearance) visibleState.currentState || visibleState.targetState else state.isVisible
    if (showPopup && bounds != null) {
        val spacing = with(LocalDensity.current) { TOOLTIP_SPACING.roundToPx() }
        val margin = with(LocalDensity.current) { TOOLTIP_WINDOW_MARGIN.roundToPx() }
        val positionProvider = remember(bounds, horizontalAlignment, verticalAlignment, spacing, margin) {
            ElementTooltipPositionProvider(bounds, horizontalAlignment, verticalAlignment, spacing, margin)
        }
        val onDismissRequest = {
            onClickOutside()
            if (dismissOnClickOutside) state.dismiss()
        }
        if (showOverlay) {
            Popup(popupPositionProvider = WindowOriginPositionProvider) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(OVERLAY_COLOR)
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            onDismissRequest()
                        }
                )
            }
        }
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = false, dismissOnClickOutside = !showOverlay),
        ) {
            val bubble: @Composable () -> Unit = {
                TooltipBubble(
                    state = state,
                    arrowOnTop = verticalAlignment != Alignment.Top,
                    arrowAlignment = tooltipHorizontalFor(anchorAlignment),
                    backgroundColor = backgroundColor,
                    contentColor = contentColor,
                    cornerRadius = cornerRadius,
                    textStyle = textStyle,
                    contentPadding = contentPadding,
                    showArrow = showArrow,
                    showCloseIcon = showCloseIcon,
                    dismissOnClick = dismissOnClick,
                    testTag = testTag,
                    text = text,
                    content = content,
                )
            }
            if (animateAppearance) {
                AnimatedVisibility(visibleState = visibleState, enter = fadeIn(), exit = fadeOut()) { bubble() }
            } else {
                bubble()
            }
        }
    }
    return this.onGloballyPositioned { coordinates ->
        anchorBounds = IntRect(coordinates.positionInWindow().round(), coordinates.size)
    }
}

@Composable
private fun TooltipBubble(
    state: Tooltip,
    arrowOnTop: Boolean,
    arrowAlignment: Alignment.Horizontal,
    backgroundColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    textStyle: TextStyle,
    contentPadding: PaddingValues,
    showArrow: Boolean,
    showCloseIcon: Boolean,
    dismissOnClick: Boolean,
    testTag: String?,
    text: String?,
    content: (@Composable () -> Unit)?,
) {
    val tagged = if (testTag != null) Modifier.testTag(testTag) else Modifier
    val clickModifier = if (dismissOnClick) {
        Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
            state.dismiss()
        }
    } else Modifier
    // Kept inside the screen's width less a margin on each side, as the position provider keeps it.
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp - TOOLTIP_WINDOW_MARGIN * 2
    Column(modifier = tagged.then(clickModifier).widthIn(max = maxWidth)) {
        if (showArrow && arrowOnTop) {
            TooltipCaret(backgroundColor, pointsUp = true, modifier = Modifier.align(arrowAlignment))
        }
        Row(
            modifier = Modifier
                .background(color = backgroundColor, shape = RoundedCornerShape(cornerRadius))
                .padding(contentPadding),
        ) {
            Column {
                if (text != null) {
                    Text(text = text, color = contentColor, style = textStyle)
                }
                content?.invoke()
            }
            if (showCloseIcon) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = contentColor,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .clickable { state.dismiss() },
                )
            }
        }
        if (showArrow && !arrowOnTop) {
            TooltipCaret(backgroundColor, pointsUp = false, modifier = Modifier.align(arrowAlignment))
        }
    }
}

@Composable
private fun TooltipCaret(color: Color, pointsUp: Boolean, modifier: Modifier) {
    Canvas(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .size(width = 12.dp, height = 6.dp)
    ) {
        val caret = Path().apply {
            if (pointsUp) {
                moveTo(0f, size.height)
                lineTo(size.width, size.height)
                lineTo(size.width / 2, 0f)
            } else {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
            }
            close()
        }
        drawPath(caret, color)
    }
}

/**
 * Places the bubble beside the element's window bounds (the Popup's own anchor is the element's
 * parent, so it is not used): above or below it as [vertical] says, aligned with it as
 * [horizontal] says, kept inside the window's width less [margin] on each side.
 */
private class ElementTooltipPositionProvider(
    private val element: IntRect,
    private val horizontal: Alignment.Horizontal,
    private val vertical: Alignment.Vertical,
    private val spacing: Int,
    private val margin: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = element.left + horizontal.align(popupContentSize.width, element.width, layoutDirection)
        val y = when (vertical) {
            Alignment.Top -> element.top - popupContentSize.height - spacing
            Alignment.Bottom -> element.bottom + spacing
            else -> element.top + (element.height - popupContentSize.height) / 2
        }
        val minX = margin.coerceAtMost((windowSize.width - popupContentSize.width) / 2).coerceAtLeast(0)
        val maxX = (windowSize.width - popupContentSize.width - margin).coerceAtLeast(minX)
        return IntOffset(x.coerceIn(minX, maxX), y)
    }
}

private object WindowOriginPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset.Zero
}

private val TOOLTIP_SPACING = 4.dp
private val TOOLTIP_WINDOW_MARGIN = 16.dp
private val OVERLAY_COLOR = Color.Black.copy(alpha = 0.4f)
