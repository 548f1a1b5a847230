/*
 * Draws a full-width rounded card row with an optional leading icon, a body slot and, only when
 * onClick is given, a trailing indicator and click handling with ripple.
 */
package info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme.AppTheme

@Composable
fun InfoView(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    body: @Composable () -> Unit,
    onClick: (() -> Unit)? = null
) {
    // Remembered so the same source persists across recompositions and feeds the ripple of
    // clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters: clip comes before background and clickable so both the fill and the
    // ripple stay inside the rounded corners, and padding comes last so the padded area is also
    // clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.cardBackground)
            // Click handling is only enabled when a callback is given; otherwise a no-op is used.
            .clickable(interactionSource, ripple(), onClick != null, onClick = onClick ?: remember { {} })
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // Tint Unspecified keeps the vector's own colors, and the null description treats the
            // icon as decorative.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(vertical = 2.dp),
                tint = Color.Unspecified
            )
        }
        // Weight 1f gives the body all width left after the icons and spacing.
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            body()
        }
        if (onClick != null) {
            // Shown exactly when clicking is enabled, so the indicator always matches whether the
            // row reacts to taps.
            Icon(
                painter = painterResource(AppDrawables.clickableIndicator),
                contentDescription = null,
                tint = AppTheme.colors.iconTint
            )
        }
    }
}
