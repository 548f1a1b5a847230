package whisper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.modifier.clickable
import theme.ThemeTokens

/**
 * Provides a default content to be used with the [NotificationWhisper] composable.
 */
object NotificationWhisperDefaults {

    /**
     * Provides a default content to be used with the [NotificationWhisper] composable.
     *
     * @param icon the [Painter] to use as the icon on the whisper notification.
     * @param text the [String] to use as the text on the whisper notification.
     * @param modifier the [Modifier] to use to alter the composable disposition.
     * @param values the [PaddingValues] to use on the whisper composable.
     * @param contentDescription the [String] used as description of the whisper icon.
     * @param style the [TextStyle] to use on the whisper text content.
     * @param iconTint the theme [Color] to use on the whisper icon.
     * @param textColor the theme [Color] to use on the whisper text.
     * @param content an optional action content to be displayed inside the row composable.
     * @param onClick an optional action to be executed whenever the whisper is pressed.
     */
    @Composable
    fun defaultWhisperContent(
        icon: Painter,
        text: String,
        modifier: Modifier = Modifier,
        values: PaddingValues = PaddingValues(16.dp),
        contentDescription: String = "",
        style: TextStyle = ThemeTokens.typography.body,
        iconTint: Color = ThemeTokens.colors.textPrimary,
        textColor: Color = ThemeTokens.colors.textSecondary,
        content: @Composable (RowScope.() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
    ): @Composable () -> Unit =
        {
            Row(
                modifier = modifier
                    .padding(values)
                    .fillMaxWidth()
                    .then(
                        // Only clickable when an action was given
                        if (onClick != null) {
                            // Applied after padding(values), so the outer padding does not respond
                            // to presses, while the surface background and the inner horizontal
                            // padding do.
                            Modifier.clickable { onClick() }
                        } else {
                            // An empty Modifier leaves the chain unchanged when no action is
                            // given, so the row is not clickable at all.
                            Modifier
                        }
                    )
                    .background(
                        color = ThemeTokens.colors.surface,
                        shape = ThemeTokens.shapes.small
                    )
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint replaces the painter's own colors with iconTint.
                Icon(
                    painter = icon,
                    contentDescription = contentDescription,
                    tint = iconTint
                )
                // weight(1f) gives the text all width left after the icon and content, pushing any
                // content to the trailing edge. Its 16dp padding adds to the 8dp row spacing.
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f),
                    text = text,
                    style = style,
                    color = textColor,
                )
                // Runs in this RowScope, so content can use weight or align. When it is null,
                // nothing follows the text.
                content?.invoke(this)
            }
        }
}
