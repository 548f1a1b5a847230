/*
 * Draws a round checkbox on a Canvas whose whole area is the toggle target. The caller owns the
 * checked value and receives the requested new value through the callback. The outline is always
 * drawn, and a coloured ring is added on top only while checked.
 */
package app.checkboxes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

@Composable
public fun RoundCheckBox(
    size: Dp = 24.dp,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    indication: Indication = ripple(false, color = ThemeAccess.colors.textsAndContent),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    borderColor: Color = ThemeAccess.colors.mdSysColorOutline,
    checkColor: Color = ThemeAccess.colors.brandPrimary
) {
    // toggleable passes the negation of checked to onCheckedChange, so nothing changes on screen
    // until the caller feeds the new value back in. When enabled is false, taps are ignored.
    Canvas(
        Modifier
            .size(size)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    ) {
        drawCheckCircles(borderColor, checked, checkColor, this)
    }
}

private fun drawCheckCircles(borderColor: Color, checked: Boolean, checkColor: Color, scope: DrawScope) {
    scope.drawCircle(
        color = borderColor,
        style = Stroke(width = with(scope) { 1.dp.toPx() })
    )
    // With size 24 at one pixel per dp, minDimension is 24. The ring's radius is 8 and its width
    // 8, so it covers from 4 to 12 out from the centre and leaves a hole of radius 4.
    if (checked) {
        // Thick ring whose stroke fills the inner part of the outline
        scope.drawCircle(
            color = checkColor,
            radius = (scope.size.minDimension / 2) / 3 * 2,
            style = Stroke(width = scope.size.minDimension / 3)
        )
    }
}
