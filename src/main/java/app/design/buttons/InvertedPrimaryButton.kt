/*
 * Draws a RiderButton in inverted theme colours, with a fill that fades over 250 ms between the
 * disabled, pressed and normal backgrounds and an optional shadow that sinks when the button is
 * pressed. Pressed state is read from the interaction source that is also handed to RiderButton,
 * so the fill and the shadow follow the same presses. A loading button shows the pressed fill.
 */
package app.design.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.DesignTheme

@Composable
fun InvertedPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    assetMatcher: OverlayController = remember { OverlayController() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    contentEnabled: Boolean = enabled,
    style: TextStyle = DesignTheme.typography.buttonText(),
    withShadow: Boolean = true,
    height: Dp = 56.dp
) {
    // Shares interactionSource with the RiderButton call below, so presses on that button drive
    // both the fill and the shadow.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Branch order matters: disabled wins over loading, and loading shows the pressed fill whether
    // or not it is held. For example, enabled=false with loading=true gives the disabled
    // background.
    val defaultBackgroundColor = when {
        !enabled -> DesignTheme.colors.disabledBackground()
        loading -> DesignTheme.colors.invertedPressedBackground()
        isPressed -> DesignTheme.colors.invertedPressedBackground()
        else -> DesignTheme.colors.invertedBackground()
    }

    // Each change of target colour fades over 250 ms instead of jumping, so releasing a press
    // eases back to the normal fill.
    val fillColorAnimation = animateColorAsState(
        targetValue = defaultBackgroundColor,
        label = "backgroundColor",
        animationSpec = tween(250)
    )

    // Elevation is 0, 2 or 3 dp for disabled, pressed and otherwise. Loading is not checked here,
    // so a loading button that isn't held keeps the 3 dp shadow.
    val elevationModifier = if (withShadow) {
        if (!enabled) {
            // No shadow when disabled
            Modifier.shadow(
                elevation = 0.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = DesignTheme.colors.invertedBackground()
            )
        } else if (isPressed) {
            // Lower elevation when pressed
            Modifier.shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = DesignTheme.colors.invertedBackground(),
            )
        } else {
            // Default shadow
            Modifier.shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = DesignTheme.colors.invertedBackground()
            )
        }
    } else {
        Modifier
    }

    // Only the enabled background is animated. The disabled colours are fixed theme values.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = fillColorAnimation.value,
        contentColor = DesignTheme.colors.invertedContent(),
        disabledBackgroundColor = DesignTheme.colors.disabledBackground(),
        disabledContentColor = DesignTheme.colors.disabledContent(),
    )

    // The shadow is chained after the caller's modifier. contentEnabled is passed separately as
    // clickable, so it can differ from enabled, which is what picks the colours here.
    RiderButton(
        modifier = modifier.then(elevationModifier),
        text = text,
        onClick = onClick,
        controller = assetMatcher,
        source = interactionSource,
        enabled = enabled,
        clickable = contentEnabled,
        loading = loading,
        colors = colors,
        height = height,
        style = style,
    )
}
