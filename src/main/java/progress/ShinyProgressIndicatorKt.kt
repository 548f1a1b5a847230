/*
 * Draws a horizontal bar whose fill and fade both come from one float between 0 and 100. ACTIVE
 * loops that value forever, while COMPLETED and EMPTY hold it at 60 and 0. On each frame the draw
 * lambda reads the value and paints the track, then a glow rect, then the filled bar on top.
 */
package progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.DesignThemeAccess as DesignTheme

@Composable
fun ShinyProgressIndicator(
    modifier: Modifier = Modifier,
    status: ProgressStatus = ProgressStatus.ACTIVE,
    progressColor: Color = DesignTheme.colors.accent, // theme color
    trackColor: Color = DesignTheme.colors.trackColor, // background
    height: Dp = 8.dp,
    durationMillis: Int = 2000,
    glowAlpha: Float = 0.6f
) {
    // animated value depending on status
    val progress: State<Float> = when (status) {
        // Counts 0 to 100 linearly and restarts at 0. In each cycle, 0 to 60 fills the bar, 60 to
        // 80 fades it, and 80 to 100 shows only the track.
        ProgressStatus.ACTIVE -> {
            val infiniteTransition = rememberInfiniteTransition("indeterminateProgress")
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 100f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = durationMillis, easing = LinearEasing)
                ),
                label = "progressValue"
            )
        }

        // At 60 the bar is exactly full width with full alpha and full glow, just before any
        // fading starts.
        ProgressStatus.COMPLETED -> remember { mutableFloatStateOf(60f) }
        ProgressStatus.EMPTY -> remember { mutableFloatStateOf(0f) }
    }

    val glowPaint = Paint()
    val frameworkPaint = glowPaint.asFrameworkPaint()
    // The fill colour has zero alpha, so the glow's colour comes from the shadow layer set in the
    // draw lambda.
    frameworkPaint.color = trackColor.copy(alpha = 0f).toArgb()

    // Padding comes after the size modifiers, so the drawing area is 2dp narrower on each side.
    val animatedModifier = modifier
        .fillMaxWidth()
        .height(height)
        .padding(horizontal = 2.dp)

    // Reading progress.value inside the lambda makes each animation frame redraw the canvas. The
    // lambda is rebuilt whenever any listed key changes.
    val onDraw: DrawScope.() -> Unit =
        remember(frameworkPaint, progressColor, progress, glowAlpha, trackColor, glowPaint) {
            {
                // Below 60 the glow is glowAlpha. From 60 it drops 0.05 per unit, and past 80 it
                // is 0. With the default 0.6, progress 65 gives 0.35, and 72 onward gives 0.
                val baseGlowAlpha = when {
                    progress.value < 60f -> glowAlpha
                    progress.value > 80f -> 0f
                    else -> (glowAlpha - ((progress.value - 60f) / 20)).coerceAtLeast(0f)
                }
                // A 12dp blur with zero offset spreads the glow evenly around the rect.
                frameworkPaint.setShadowLayer(
                    12.dp.toPx(),
                    0f,
                    0f,
                    progressColor.copy(alpha = baseGlowAlpha).toArgb()
                )


                drawRoundRect(
                    color = trackColor,
                    topLeft = Offset.Zero,
                    size = size,
                    cornerRadius = CornerRadius(8.dp.toPx())
                )

                drawIntoCanvas { canvas ->
                    val paintWidth = size.width * progress.value / 60f
                    // Width reaches full at 60 and is capped there. On a 300px canvas, progress 30
                    // gives 150px, and 90 gives 450px before the cap.
                    val clampedWidth = paintWidth.coerceAtMost(size.width)
                    canvas.drawRoundRect(
                        left = 0f,
                        top = 0f,
                        right = clampedWidth,
                        bottom = size.height,
                        radiusX = 4.dp.toPx(),
                        radiusY = 4.dp.toPx(),
                        paint = glowPaint
                    )
                }

                // Alpha runs linearly from 1 at 60 down to 0 at 80, so progress 70 gives 0.5.
                val mainAlpha = when {
                    progress.value < 60f -> 1f
                    progress.value > 80f -> 0f
                    else -> 1f - ((progress.value - 60f) / 20)
                }

                // This uses the same rule as the glow rect, so the bar and its glow share one
                // right edge.
                val width = (size.width * progress.value / 60f).coerceAtMost(size.width)
                drawRoundRect(
                    color = progressColor,
                    topLeft = Offset.Zero,
                    size = Size(width = width, height = size.height),
                    cornerRadius = CornerRadius(8.dp.toPx()),
                    alpha = mainAlpha
                )

            }

        }

    Canvas(
        modifier = animatedModifier,
        onDraw = onDraw
    )
}
