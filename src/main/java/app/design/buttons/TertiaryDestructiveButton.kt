/*
 * Renders a text-only destructive button. The background is transparent both enabled and disabled,
 * the content uses the destructive theme color, and the text uses the tertiary style. The result
 * goes to RiderButton without an overlay controller, shadow or height.
 */
package app.design.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTheme

@Composable
fun TertiaryDestructiveButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    focusable: Boolean = enabled,
) {
    // Because the background stays transparent in both states, only the text color changes when
    // disabled.
    val customColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.destructive(),
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.destructiveDisabled()
    )
    val textStyle = AppTheme.typography.tertiaryButton()

    // Unlike PrimaryButton, no controller or height is passed here.
    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        source = source,
        enabled = enabled,
        clickable = focusable,
        loading = loading,
        colors = customColors,
        style = textStyle,
    )
}
