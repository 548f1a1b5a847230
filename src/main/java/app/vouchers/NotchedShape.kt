/*
 * Outlines a ticket-like card with rounded corners and a half-circle notch cut into the middle of
 * each side edge. The path starts just above the bottom-left corner, runs clockwise up the left
 * side, over the top, down the right side and back along the bottom, then closes.
 */
package app.vouchers

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Top and bottom radii are separate, so each pair of corners can differ; notches sit at half the
 * height.
 */
class NotchedShape(
    private val topCornerRadius: Dp = 16.dp,
    private val bottomCornerRadius: Dp = 16.dp,
    private val notchRadius: Dp = 8.dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = with(density) {
        val width = size.width
        val height = size.height

        // These locals shadow the Dp properties with their pixel values for the rest of the
        // method.
        val topCornerRadius = topCornerRadius.toPx()
        val bottomCornerRadius = bottomCornerRadius.toPx()
        val notchRadius = notchRadius.toPx()

        val path = Path()

        path.moveTo(0f, height - bottomCornerRadius)
        // The left edge stops one notch radius below the middle; with height 100 px and
        // notchRadius 8 px it stops at y 58. The arc below is centred on the left edge at (0, 50)
        // and sweeps -180° from its bottom point through (8, 50) to its top point at y 42, so the
        // curve bites into the card instead of bulging out.
        path.lineTo(0f, height / 2 + notchRadius)

        // Semicircle inside
        path.arcTo(
            rect = Rect(
                left = -notchRadius,
                top = height / 2 - notchRadius,
                right = notchRadius,
                bottom = height / 2 + notchRadius
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = -180f,
            forceMoveTo = false
        )

        path.lineTo(0f, topCornerRadius)
        // From 180° sweeping +90° rounds the top-left corner into the top edge.
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = 0f,
                right = topCornerRadius * 2,
                bottom = topCornerRadius * 2
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        path.lineTo(width - topCornerRadius, 0f)
        path.arcTo(
            rect = Rect(
                left = width - topCornerRadius * 2,
                top = 0f,
                right = width,
                bottom = topCornerRadius * 2
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // Mirrors the left notch: the centre sits on the right edge, and sweeping -180° from the
        // top point passes through width - notchRadius, again cutting inward.
        path.lineTo(width, height / 2 - notchRadius)

        // Semicircle inside
        path.arcTo(
            rect = Rect(
                left = width - notchRadius,
                top = height / 2 - notchRadius,
                right = width + notchRadius,
                bottom = height / 2 + notchRadius
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = -180f,
            forceMoveTo = false
        )

        path.lineTo(width, height - bottomCornerRadius)
        // From 0° sweeping +90° turns the right edge into the bottom edge.
        path.arcTo(
            rect = Rect(
                left = width - bottomCornerRadius * 2,
                top = height - bottomCornerRadius * 2,
                right = width,
                bottom = height
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        path.lineTo(bottomCornerRadius, height)
        // This last arc ends at (0, height - bottomCornerRadius), the start point, so close() adds
        // no visible segment.
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = height - bottomCornerRadius * 2,
                right = bottomCornerRadius * 2,
                bottom = height
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        path.close()

        Outline.Generic(path)
    }
}
