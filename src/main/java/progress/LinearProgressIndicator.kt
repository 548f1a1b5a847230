package progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/**
 * A progress indicator that presents the current status of a process through an Animation or values determined.
 *
 * @param modifier the modifier to apply to this composable.
 * @param status the status of the progress indicator.
 * @param color the color of the progress indicator on the active status.
 * @param trackColor the color of the progress indicator on the background.
 * @param height the height of the progress bar.
 * @param durationMillis the duration of the animation in milliseconds.
 *
 * @see ProgressStatus
 */

@Composable
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    status: ProgressStatus? = ProgressStatus.ACTIVE,
    color: Color = ThemeAccess.colors.primary,
    trackColor: Color = ThemeAccess.colors.secondary,
    height: Dp = 4.dp,
    durationMillis: Int = 1000
) {
    val progressValue = when (status) {
        ProgressStatus.ACTIVE -> {
            // The transition is remembered only inside this branch, so leaving ACTIVE and coming
            // back starts the animation again from 0.
            val infiniteTransition = rememberInfiniteTransition(label = "indeterminateProgress")
            val animatedValue by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 100f,
                animationSpec =
                infiniteRepeatable(
                    animation = tween(
                        durationMillis = durationMillis,
                        easing = LinearEasing
                    )
                ),
                label = "progressValue"
            )
            animatedValue
        }

        ProgressStatus.COMPLETED -> 100f
        ProgressStatus.EMPTY -> 0f
        // A null status throws during composition instead of picking a default state.
        null -> throw NoWhenBranchMatchedException()
    }

    Canvas(modifier.fillMaxWidth().height(height = height)) {
        // This shadows the Dp parameter with the canvas height in pixels, which is used as the
        // stroke width.
        val height = size.height
        drawLine(
            color = trackColor,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = height,
            cap = StrokeCap.Round
        )
        // A zero-length line with a round cap would still paint a dot, so EMPTY draws only the
        // track.
        if (status != ProgressStatus.EMPTY) {
            drawLine(
                color = color,
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = size.width * progressValue / 100, y = 0f),
                strokeWidth = height,
                cap = StrokeCap.Round
            )
        }
    }
}
