/*
 * Draws a loading skeleton for the journey detail: one tall block followed by two pairs of shorter
 * bars, each a shimmering rounded shape. JourneyDetailLoadingContent sets the spacing and widths,
 * and Placeholder draws every shape in the theme's placeholder colour.
 */
package app.journey.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import theme.ThemeAccess

@Composable
internal fun JourneyDetailLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first block is 128dp tall, and the bars keep the default 16dp height. The 56dp gap
        // splits the bars into two groups of a 0.75 bar and a 0.60 bar.
        Spacer(modifier = Modifier.height(12.dp))
        Placeholder(height = 128.dp)
        Spacer(modifier = Modifier.height(28.dp))
        Placeholder(widthFraction = 0.75f)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(widthFraction = 0.60f)
        Spacer(modifier = Modifier.height(56.dp))
        Placeholder(widthFraction = 0.75f)
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(widthFraction = 0.60f)
    }
}

/**
 * The width fraction applies after the 16dp side padding, so on a 360dp parent 0.75f gives (360 −
 * 32) × 0.75 = 246dp.
 */
@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    widthFraction: Float = 1f,
    height: Dp = 16.dp
) {
    val highlight = PlaceholderHighlight.shimmer(
        highlightColor = ThemeAccess.colors.placeholder
    )
    // Visible is fixed to true, so the shimmer shows for as long as the composable does. The fill
    // uses the placeholder colour at half alpha, and the highlight uses it at full alpha.
    @Suppress("DEPRECATION")
    Box(
        modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(widthFraction)
            .height(height)
            .placeholder(
                visible = true,
                color = ThemeAccess.colors.placeholder.copy(alpha = 0.5f),
                shape = RoundedCornerShape(8.dp),
                highlight = highlight
            )
    )
}
