/*
 * Builds a tertiary button from fixed theme colors and forwards it, together with the caller's
 * overlay colors, to RiderButton. No color is animated. The controller and interaction source are
 * remembered per call site when they are not passed. selected defaults to enabled and becomes
 * RiderButton's clickable argument.
 */
package app.design.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme3.ThemeAccess

/**
 * selected follows enabled unless passed. Replacing overlayColors replaces the success and
 * error overlay shades at once.
 */
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    overlayController: OverlayController = remember { OverlayController() },
    overlayColors: ButtonOverlayColors = RiderButtonOverlayColors.overlayColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = ThemeAccess.typography.tertiaryButtonText(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = enabled,
) {
    // The enabled and disabled backgrounds both use tertiaryBackground, so turning enabled off
    // changes only the content color, from tertiaryContent to tertiaryDisabledContent.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = ThemeAccess.colors.tertiaryBackground(),
        contentColor = ThemeAccess.colors.tertiaryContent(),
        disabledBackgroundColor = ThemeAccess.colors.tertiaryBackground(),
        disabledContentColor = ThemeAccess.colors.tertiaryDisabledContent(),
    )

    // overlayColors is forwarded here, so the given overlay shades replace RiderButton's defaults.
    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        controller = overlayController,
        overlayColors = overlayColors,
        source = interactionSource,
        style = textStyle,
        enabled = enabled,
        clickable = selected,
        loading = loading,
        colors = colors
    )
}
