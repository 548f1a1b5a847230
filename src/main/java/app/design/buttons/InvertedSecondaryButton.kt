/*
 * Builds a button in the inverted color scheme and draws it through RiderButton. Its background
 * color is animated: a 250 ms tween moves it between the inverted background and the inverted
 * disabled background each time enabled changes. All other arguments are passed through unchanged,
 * and selected becomes RiderButton's clickable argument.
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
import androidx.compose.ui.text.TextStyle
import theme3.ThemeAccess

/**
 * When no controller or interaction source is passed, remember keeps one per call site across
 * recompositions, so overlay and press state are not reset on each redraw.
 */
@Composable
fun InvertedSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    overlayController: OverlayController = remember { OverlayController() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = enabled,
    textStyle: TextStyle = ThemeAccess.typography.invertedSecondaryButtonText()
) {
    // Background fades between the enabled and disabled colors
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) ThemeAccess.colors.invertedBackground() else ThemeAccess.colors.invertedDisabledBackground(),
        animationSpec = tween(250),
        label = "backgroundColor"
    )

    // The animated value fills backgroundColor, and the static disabled background uses the same
    // theme color as the fade's disabled target, so both agree once the fade has settled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = ThemeAccess.colors.invertedContent(),
        disabledBackgroundColor = ThemeAccess.colors.invertedDisabledBackground(),
        disabledContentColor = ThemeAccess.colors.invertedDisabledContent(),
    )

    // No overlayColors argument is given here, so RiderButton's own default overlay shades apply.
    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        controller = overlayController,
        source = interactionSource,
        enabled = enabled,
        clickable = selected,
        loading = loading,
        colors = colors,
        style = textStyle,
    )
}
