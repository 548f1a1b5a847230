/*
 * Renders a RiderButton in secondary colors whose background fades between two theme colors as
 * selection changes. `selected` chooses the target background and is also passed on as
 * `clickable`. `enabled` defaults to `selected`, so an unselected button is disabled unless the
 * caller sets `enabled` itself. The animated color is put into Material button colors and passed
 * to RiderButton with the text, the handler, the controller and the interaction source.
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
import theme.DesignTheme

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {
        
    },
    overlayController: OverlayController = remember { OverlayController() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selected: Boolean = true,
    loading: Boolean = false,
    enabled: Boolean = selected,
) {
    val backgroundColor = when {
        !selected -> DesignTheme.colors.secondaryBackground
        else -> DesignTheme.colors.secondaryActiveBackground
    }

    // The color starts at the first target with no fade. Each later change of `selected` animates
    // from the current color to the new one over 250 ms.
    val backgroundColorState by animateColorAsState(
        targetValue = backgroundColor,
        animationSpec = tween(durationMillis = 250),
        label = "backgroundColor"
    )

    // The disabled background is the same as the unselected background, so a disabled button
    // differs from an unselected one only in its content color.
    val colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColorState,
            contentColor = DesignTheme.colors.primaryContent,
            disabledBackgroundColor = DesignTheme.colors.secondaryBackground,
            disabledContentColor = DesignTheme.colors.disabledContent
        )

    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        controller = overlayController,
        source = interactionSource,
        clickable = selected,
        enabled = enabled,
        loading = loading,
        colors = colors
    )
}
