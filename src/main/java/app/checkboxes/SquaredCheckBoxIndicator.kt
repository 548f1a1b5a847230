/*
 * Draws a square checkbox indicator that does not react to input: a filled, rounded square with a
 * thin border, plus a checkmark icon that fades in and out with checked. All colours come from the
 * given CheckboxColors, keyed by enabled and the On/Off state. The semantics describe the box as a
 * checkbox without making it clickable, so any toggling must come through the caller's modifier.
 */
package app.checkboxes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.IconResources

@Composable
public fun SquaredCheckBoxIndicator(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    colors: CheckboxColors = RiderCheckBoxColors.checkBoxColors(),
    size: Dp = 16.dp
) {
    // Only On and Off are produced, so the indeterminate state is never shown.
    val state = if (checked) ToggleableState.On else ToggleableState.Off

    Box(
        modifier
            .size(size)
            .semantics(mergeDescendants = false) {
                setCheckboxSemantics(enabled, state)
            },
        contentAlignment = Alignment.Center
    ) {
        // boxColor holds the border colour and boxBackgroundColor the fill. They are passed to
        // drawSquaredBox in fill-then-border order.
        val boxColor = colors.borderColor(enabled, state)
        val boxBackgroundColor = colors.boxColor(enabled, state)
        Canvas(modifier = Modifier.size(size)) {
            drawSquaredBox(
                boxBackgroundColor,
                boxColor,
                this
            )
        }
        // The canvas is an earlier child of the centred Box, so the checkmark is drawn on top of
        // it.
        AnimatedVisibility(
            visible = checked,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SquaredCheckmark(
                size,
                colors,
                state
            )
        }
    }
}

private fun SemanticsPropertyReceiver.setCheckboxSemantics(
    enabled: Boolean,
    state: ToggleableState
) {
    role = Role.Checkbox
    if (!enabled) {
        disabled()
    }
    toggleableState = state
}

private fun drawSquaredBox(
    boxColor: State<Color>,
    borderColor: State<Color>,
    scope: DrawScope
) {
    scope.drawRoundRect(
        color = boxColor.value,
        cornerRadius = CornerRadius(with(scope) { 4.dp.toPx() })
    )

    // This is drawn after the fill so the 1dp border stays visible over it. Both shapes share the
    // 4dp corner radius.
    scope.drawRoundRect(
        color = borderColor.value,
        cornerRadius = CornerRadius(with(scope) { 4.dp.toPx() }),
        style = Stroke(width = with(scope) { 1.dp.toPx() })
    )
}

@Composable
private fun AnimatedVisibilityScope.SquaredCheckmark(
    size: Dp,
    colors: CheckboxColors,
    state: ToggleableState
) {
    // contentDescription is null because the Box semantics already report the state. The tint is
    // read from state at each composition, so during the fade-out the icon is already tinted with
    // the Off colour.
    Icon(
        painter = painterResource(id = IconResources.checkmark),
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = colors.checkmarkColor(state).value
    )
}
