/*
 * Draws the default avatar, a login icon tinted with the given color and centered in a circle
 * filled with the background color.
 */
package components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme.AppTheme

@Composable
fun AvatarPlaceholder(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.avatarBackground,
    iconColor: Color = AppTheme.colors.avatarIcon,
    padding: PaddingValues = PaddingValues(16.dp)
) {
    // Order matters here: clip and then background fill the whole circle, and padding comes last,
    // so only the icon's area is inset (16dp on each side by default) while the colored disc keeps
    // its full size.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services skip the icon and treat it as
        // decoration.
        Icon(
            painter = painterResource(AppDrawables.ic_login),
            contentDescription = null,
            tint = iconColor
        )
    }
}
