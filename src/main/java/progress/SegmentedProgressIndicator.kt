/*
 * Draws a horizontal bar split into one segment per entry of completionsStates, each a
 * LinearProgressIndicator showing that entry's status. The Row fixes height and spacing, and equal
 * weights give every segment the same width, so list order is the left-to-right segment order.
 */
package progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme4.ThemeAccess

@Composable
fun SegmentedProgressIndicator(
    modifier: Modifier = Modifier,
    completionsStates: kotlinx.collections.immutable.ImmutableList<ProgressStatus>,
    progressColor: Color = ThemeAccess.colors.primary,
    backgroundColor: Color = ThemeAccess.colors.secondary,
    height: Dp = 4.dp,
    spacing: Dp = 8.dp
) {
    // The row is inset 16dp on each side before spacing applies: at 400dp wide with three states
    // and 8dp spacing, each segment gets (400 − 32 − 16) / 3 ≈ 117.3dp.
    Row(
        modifier = modifier
            .height(height)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        completionsStates.forEach { completionState ->
            LinearProgressIndicator(
                modifier = Modifier
                    .weight(
                        weight = 1f
                    ),
                status = completionState,
                color = progressColor,
                trackColor = backgroundColor,
                height = height,
                durationMillis = 1500,
            )
        }
    }
}
