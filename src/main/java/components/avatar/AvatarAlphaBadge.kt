/*
 * Draws a small circular badge with the Greek letter alpha in the center, using app theme colors
 * unless the caller passes others.
 */
package components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.AppTheme

@Composable
fun AvatarAlphaBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.e(),
    contentColor: Color = AppTheme.colors.m(),
    contentPadding: PaddingValues = PaddingValues()
) {
    // Clip comes before background so the fill is circular, and padding comes last so it insets
    // the letter inside the filled circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // The theme text style is copied with its line height set to 10 sp, which shrinks the text
        // box that the Box centers.
        Text(
            text = "α",
            color = contentColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.f().copy(lineHeight = 10.sp)
        )
    }
}
