package progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/**
 * Displays progress towards a completed operation displaying an indeterminate
 * animation that indicates that work is taking place of indeterminate duration.
 * The animation is drawn by sliding a progress indicator from left to right
 * along the entire width of the progress bar.
 *
 * Use this progress indicator when an accurate estimate of time to completion
 * is not known. The optional [indicatorWidth] parameter controls
 * the width of the length of the animating progress.
 *
 * @param modifier modifiers for the layout of the progress bar
 * @param color color of the animating progress
 * @param trackColor color of the progress bar area that hasn't been loaded yet
 * @param shadowAlpha alpha of the shadow drawn under the animating progress; no shadow when not above 0
 * @param durationMillis length of time for the animation to execute to completion
 * @param height height for the progress indicator
 * @param indicatorWidth width for the animating progress area
 */
@Composable
public fun IndeterminateProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ThemeAccess.colors.primary,
    trackColor: Color = ThemeAccess.colors.secondary,
    shadowAlpha: Float = 0f,
    durationMillis: Int = 1500,
    height: Dp = 4.dp,
    indicatorWidth: Dp = 48.dp
) {

    val infiniteTransition = rememberInfiniteTransition(label = "progress")

    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
        label = ""
    )
    // The fill uses the track colour with zero alpha, so only the shadow layer set below shows on
    // screen.
    val androidPaint = Paint()
    val paint = androidPaint.asFrameworkPaint().apply {
        this.color = trackColor.copy(alpha=0.0f).toArgb()
    }

    Canvas(
        modifier
            .progressSemantics()
            .fillMaxWidth()
            .height(height)
    ) {
        // The path is the track plus one indicator width on each side, so the segment enters fully
        // from the left and leaves fully off the right. For example, a 300px track with a 48px
        // indicator gives 396px: at progress 0.5 the raw span is 150..198.
        val pathWidth = size.width + indicatorWidth.toPx() * 2

        drawRoundRect(
            color = trackColor,
            size = size,
            cornerRadius = CornerRadius(8.dp.toPx())
        )
        // Both ends are clamped to the track, so the segment grows in from the left edge and
        // shrinks out at the right edge instead of drawing outside the bar.
        val start = (progress * pathWidth - indicatorWidth.toPx()).coerceIn(0f, size.width)
        val end = (progress * pathWidth).coerceIn(0f, size.width)
        if (shadowAlpha > 0f) {
            // A 12dp blur with zero offsets spreads the shadow evenly around the segment rather
            // than below one side.
            paint.setShadowLayer(
                12.dp.toPx(),
                0f,
                0f,
                color.copy(alpha = shadowAlpha).toArgb()
            )
            // The shadow is drawn before the coloured segment so that the segment covers it.
            drawIntoCanvas {
                it.drawRoundRect(
                    start,
                    0f,
                    end,
                    size.height,
                    8.dp.toPx(),
                    8.dp.toPx(),
                    androidPaint
                )
            }
        }
        // At the start and end of each cycle both ends clamp to the same edge, so no zero-width
        // rectangle is drawn.
        if (start != end) {
            drawRoundRect(
                color = color,
                topLeft = Offset(start, 0f),
                size = Size(end - start, size.height),
                cornerRadius = CornerRadius(8.dp.toPx())
            )
        }
    }
}
