/*
 * Builds a destructive-styled button by animating its background between the disabled and
 * destructive colors. It passes the result, together with the interaction source and a remembered
 * OverlayController, to RiderButton.
 */
package app.design.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme4.AppThemeAccess.colors

@Composable
fun SecondaryDestructiveButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    assetMatcher: OverlayController = remember { OverlayController() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    focusable: Boolean = enabled,
) {
    // Despite its name, this value becomes the background. It fades over 250 ms to
    // disabledBackground when disabled and to destructiveBackground otherwise, and neither loading
    // nor press state changes it.
    val contentColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledBackground
            else -> colors.destructiveBackground
        }, animationSpec = tween(durationMillis = 250)
    )

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = contentColor,
        contentColor = colors.destructiveContent,
        disabledBackgroundColor = colors.disabledBackground,
        disabledContentColor = colors.destructiveDisabledContent
    )

    // assetMatcher is forwarded as controller, and focusable is forwarded as clickable, which
    // defaults to enabled.
    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        controller = assetMatcher,
        source = interactionSource,
        enabled = enabled,
        loading = loading,
        clickable = focusable,
        colors = buttonColors,
    )
}
