/*
 * Renders a sign-in style button with a fixed icon by wrapping RiderButton inside AppTheme with
 * isLightNeeded set to false. The pressed state is collected from the same interaction source that
 * is handed to RiderButton, so the presses it registers drive both the animated background and the
 * shadow elevation. The colors and typography are read inside the AppTheme block.
 */
package app.design.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme4.AppTheme
import theme4.AppThemeAccess.colors
import theme4.AppThemeAccess.typography

@Composable
fun GoogleButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    focusable: Boolean = enabled,
) {
    AppTheme(isLightNeeded = false) {
        // Recomposes whenever the shared interaction source reports a press or a release.
        val isPressed by interactionSource.collectIsPressedAsState()
        val backgroundColor by animateColorAsState(
            targetValue = when {
                // Order matters here: disabled wins over loading, so a disabled button that is
                // loading still gets the disabled background, while an enabled loading button
                // keeps the pressed background even without a touch.
                !enabled -> colors.disabledBackground
                loading  -> colors.pressedBackground
                isPressed -> colors.pressedBackground
                else      -> colors.defaultBackground
            },
            animationSpec = tween(durationMillis = 250),
            label = "backgroundColor"
        )
        // Elevation ignores loading: an enabled, unpressed button keeps 3.dp, pressing drops it to
        // 2.dp, and disabling removes the shadow entirely.
        val elevation = when {
            !enabled  -> 0.dp
            isPressed -> 2.dp
            else      -> 3.dp
        }
        // This shape is used only for the shadow outline.
        val shape = RoundedCornerShape(8.dp)
        // focusable is passed as clickable and defaults to enabled; the Unspecified tint keeps the
        // icon's own colors.
        RiderButton(
            modifier = modifier
                .shadow(
                    elevation = elevation,
                    shape = shape,
                    ambientColor = colors.shadow
                ),
            text = text,
            onClick = onClick,
            source = interactionSource,
            enabled = enabled,
            clickable = focusable,
            loading = loading,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = colors.content,
                disabledBackgroundColor = colors.disabledBackground,
                disabledContentColor = colors.disabledContent
            ),
            style = typography.button,
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.app_assets_icons_social_icon_google_rider),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
            },
        )
    }
}
