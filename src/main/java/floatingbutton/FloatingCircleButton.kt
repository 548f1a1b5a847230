/*
 * Draws a circular, shadowed, tappable surface that centers whatever composable content it is
 * given. The modifier chain runs in order: the brand shadow, a circle clip, a click handler with a
 * themed ripple, the fill color, and then 12 dp of inner padding around the content.
 */
package floatingbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cydaza.design.system.modifiers.brandShadow
import theme4.AppTheme

@Composable
fun FloatingCircleButton(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.floatingButtonBackground(),
    enabled: Boolean = true,
    onClick: () -> Unit = ::doNothing,
    content: @Composable () -> Unit
) {
    // The clip comes before clickable and background so the ripple and the fill stay inside the
    // circle, and the padding comes last so it only insets the content.
    Box(
        modifier = modifier
            .brandShadow(
                shadows = AppTheme.shadows.floating,
                borderRadius = 20.dp
            )
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = AppTheme.colors.rippleColor()
                ),
                enabled = enabled,
                onClick = onClick
            )
            .background(
                color = color
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Default click handler, so callers can leave out onClick and the button still shows its ripple
 * while enabled.
 */
private fun doNothing() = Unit
