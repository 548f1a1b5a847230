/*
 * Draws a dot as a ring: an outer circle in a fixed theme color, with a smaller circle in
 * bubbleColor inset by contentPadding.
 */
package components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun AvatarBubble(
    modifier: Modifier = Modifier.size(12.dp),
    bubbleColor: Color = AppTheme.colors.t(),
    contentPadding: PaddingValues = PaddingValues(2.dp)
) {
    // The outer fill takes no parameter, so callers can change only the inner dot's color.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.colors.e()),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before fillMaxSize, so the dot fills whatever space is left. With the
        // defaults, 12 dp minus 2 dp on each side gives an 8 dp dot.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .clip(CircleShape)
                .background(bubbleColor)
        )
    }
}
