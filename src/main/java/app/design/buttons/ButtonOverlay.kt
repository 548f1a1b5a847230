/*
 * Draws a box clipped to 8 dp rounded corners and filled with the background color for the given
 * overlay style. A 24 dp icon sits in its center, tinted with the content color for that same
 * style. Both colors come from the supplied ButtonOverlayColors.
 */
package app.design.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources

@Composable
fun ButtonOverlay(
    modifier: Modifier = Modifier,
    type: OverlayStyle,
    buttonOverlayColors: ButtonOverlayColors,
) {
    // Only Success picks the success icon; every other style falls back to the error icon.
    val icon = if (type == OverlayStyle.Success) IconResources.successIcon
    else IconResources.errorIcon

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(buttonOverlayColors.backgroundColor(type)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = buttonOverlayColors.contentColor(type)
        )
    }
}
