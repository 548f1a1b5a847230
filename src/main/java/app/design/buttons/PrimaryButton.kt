/*
 * Builds the filled primary button by reading press state from the interaction source. It animates
 * the background between the disabled, pressed and normal theme colors. It can add a shadow whose
 * elevation follows the same state. Everything, including the overlay controller and the focusable
 * flag as clickable, is then handed to RiderButton.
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
import theme.AppTheme

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    overlay: OverlayController = remember { OverlayController() },
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    focusable: Boolean = enabled,
    style: TextStyle = AppTheme.typography.primaryButton(),
    hasShadow: Boolean = true,
    height: Dp = 56.dp
) {
    // This same source is forwarded to RiderButton below, so press state here reflects the
    // interactions reported on it.
    val isPressed by source.collectIsPressedAsState()

    val backgroundColor by animateColorAsState(
        targetValue = when {
            !enabled -> AppTheme.colors.primaryDisabled()
            loading -> AppTheme.colors.primaryPressed()
            isPressed -> AppTheme.colors.primaryPressed()
            else -> AppTheme.colors.primary()
        },
        animationSpec = tween(250),
        label = "backgroundColor"
    )

    // Elevation is 3 dp at rest, 2 dp while pressed and 0 when disabled; unlike the color, it
    // ignores loading.
    val shadowElevation = if (!enabled) 0.dp else if (isPressed) 2.dp else 3.dp

    val buttonShape = RoundedCornerShape(size = 8.dp)
    // The caller's modifier comes first and the shadow is chained after it; with hasShadow false,
    // the modifier passes through unchanged.
    val styledModifier = modifier
        .then(
            if (hasShadow) Modifier.shadow(
                elevation = shadowElevation,
                shape = buttonShape,
                ambientColor = AppTheme.colors.primary()
            ) else Modifier
        )

    // The animated value goes in as the normal background, while the disabled colors are fixed
    // theme values.
    val finalColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.onPrimary(),
        disabledBackgroundColor = AppTheme.colors.primaryDisabled(),
        disabledContentColor = AppTheme.colors.onPrimaryDisabled()
    )

    // focusable is forwarded as RiderButton's clickable parameter and defaults to enabled.
    RiderButton(
        modifier = styledModifier,
        text = text,
        onClick = onClick,
        controller = overlay,
        colors = finalColors,
        source = source,
        enabled = enabled,
        clickable = focusable,
        loading = loading,
        style = style,
        height = height
    )
}
