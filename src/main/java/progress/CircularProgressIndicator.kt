/*
 * Draws an endlessly spinning loading ring. An infinite transition drives an angle from 0 to 360
 * degrees, and the Canvas is rotated by that angle while it draws a fixed 270 degree arc coloured
 * with a sweep gradient that fades in.
 */
package progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme4.AppTheme

/**
 * Canvas has no intrinsic size, so callers must size it through modifier or nothing is drawn.
 * strokeWidth is converted to pixels at draw time.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
    strokeWidth: Dp = 3.dp
) {
    val infiniteTransition = rememberInfiniteTransition(label = "loadingInfiniteTransition")
    // One full turn takes 1300 ms at constant speed. The default restart jumps from 360 back to 0,
    // which looks the same on screen.
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1300,
                easing = LinearEasing
            )
        ),
        label = "loadingAnimation"
    )

    Canvas(
        modifier = modifier.rotate(rotation.value),
        onDraw = {
            val gradient = Brush.sweepGradient(
                colors = listOf(color.copy(alpha = 0f), color.copy(alpha = 0.7f), color),
                center = size.center * 0.75f
            )
            drawArc(
                brush = gradient,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }
    )
}
