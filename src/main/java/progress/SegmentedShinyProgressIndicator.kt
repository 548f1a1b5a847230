/*
 * Builds the same segmented layout as the plain indicator from ShinyProgressIndicator segments,
 * with shiny theme colours, a thicker default height and no horizontal inset on the row. Each
 * status in completionsStates becomes one equally weighted segment, in list order, and all
 * segments share the same colours, height and 1500 ms duration.
 */
package progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme4.ThemeAccess

@Composable
fun SegmentedShinyProgressIndicator(
    modifier: Modifier = Modifier,
    completionsStates: kotlinx.collections.immutable.ImmutableList<ProgressStatus>,
    progressColor: Color = ThemeAccess.colors.shinyProgress,
    backgroundColor: Color = ThemeAccess.colors.shinyBackground,
    height: Dp = 8.dp,
    spacing: Dp = 8.dp
) {
    // Without padding, the segments span the full row width: 300dp wide with four states and 8dp
    // spacing gives (300 − 24) / 4 = 69dp per segment.
    Row(
        modifier = modifier.height(height),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        completionsStates.forEach { completionState ->
            // delayDuration is left at the indicator's default
            ShinyProgressIndicator(
                modifier = Modifier.weight(
                    weight = 1f
                ),
                status = completionState,
                progressColor = progressColor,
                trackColor = backgroundColor,
                height = height,
                durationMillis = 1500
            )
        }
    }
}
