/*
 * Draws a circular badge holding the corporate badge drawable, tinted and padded inside a filled
 * circle.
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
fun AvatarCorpBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.e(),
    iconTint: Color = AppTheme.colors.m(),
    contentPadding: PaddingValues = PaddingValues(4.dp)
) {
    // As in the other badges, the order is clip, then fill, then padding, so the default 4 dp
    // inset sits inside the circle around the icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(contentPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, and tint
        // recolors the whole drawable with iconTint.
        Icon(
            painter = painterResource(AppDrawables.corporateBadge),
            contentDescription = null,
            modifier = Modifier,
            tint = iconTint
        )
    }
}
