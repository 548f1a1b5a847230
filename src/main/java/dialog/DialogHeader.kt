/*
 * Draws a fixed-height dialog header in which a themed title takes the width left over and a close
 * icon sits at the end. Tapping the icon's 32dp box calls onBackClick, and callers can style the
 * row and the button separately through the two modifiers.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import theme4.AppThemeAccess

/**
 * Dialog header row with a title that fills the available width and a close button on the end.
 */
@Composable
fun DialogHeader(
    modifier: Modifier = Modifier,
    backButtonModifier: Modifier = Modifier,
    text: String,
    closeContentDescription: String,
    onBackClick: () -> Unit,
) {
    // The row is 56dp high, padded 16dp at the start and 8dp at the end, with a 16dp gap between
    // title and button.
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width remains. For example, a 360dp row leaves 360 -
        // 16 - 8 - 16 - 32 = 288dp.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppThemeAccess.colors.contentPrimary(),
            style = AppThemeAccess.typography.headerTitle()
        )
        // remember keeps one interaction source across recompositions, so press and ripple state
        // are not lost.
        val interactionSource = remember { MutableInteractionSource() }
        // backButtonModifier wraps outside clickable. The unbounded ripple may spread past the
        // 32dp box.
        Box(
            modifier = backButtonModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, color = AppThemeAccess.colors.rippleColor()),
                    onClick = onBackClick
                )
                .size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon uses the same contentPrimary tint as the title, and closeContentDescription
            // is its accessibility label.
            Image(
                painter = painterResource(IconResources.close),
                contentDescription = closeContentDescription,
                colorFilter = ColorFilter.tint(AppThemeAccess.colors.contentPrimary())
            )
        }
    }
}
