/*
 * Clips content so that only its two bottom corners are rounded while the top edge stays square.
 * The outline is one path traced from the top-left corner, down, across the bottom and up the
 * right side.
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

/**
 * cornerRadius is converted to pixels per call, so the same instance adapts to any screen density.
 */
class BottomCornersShape(private val cornerRadius: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = with(density) {
        val width = size.width
        val height = size.height
        val radius = cornerRadius.toPx()

        val path = Path().apply {
            // The path is left open at the top-right; the top edge is implied between the last and
            // first points.
            moveTo(0f, 0f)
            lineTo(0f, height - radius)
            // Starting at 180° (the oval's left point) and sweeping -90° ends at 90° (its bottom
            // point), turning the left edge into the bottom edge; e.g. height 100 px and radius 8
            // px gives a box from y 84 to 100.
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = height - radius * 2,
                    right = radius * 2,
                    bottom = height
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            lineTo(width - radius, height)
            // From 90° (bottom) sweeping -90° reaches 0° (the right point), so the bottom edge
            // turns up into the right edge.
            arcTo(
                rect = Rect(
                    left = width - radius * 2,
                    top = height - radius * 2,
                    right = width,
                    bottom = height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            lineTo(width, 0f)
        }
        Outline.Generic(path)
    }
}
