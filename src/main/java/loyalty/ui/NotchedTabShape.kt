/*
 * Builds the path for the strip under the hero badge from the layout size, converting each dp
 * measure to pixels with the given density.
 */
package loyalty.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Tab with rounded top corners and a curved dip in the middle of its top edge.
class NotchedTabShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // The bottom edge sits one pixel below the layout height, so the filled path reaches past
        // the box's bottom.
        val height = size.height + 1f
        val width = size.width

        val radius = with(density) { 16.dp.toPx() }
        val notchWidth = with(density) { 176.dp.toPx() }
        val indentDepth = with(density) { 8.dp.toPx() }
        val bezierOffset = with(density) { 48.dp.toPx() }

        val halfWidth = size.width / 2f
        // The notch is a fixed 176 dp wide and centred. For example, on a 360 dp box it spans 92
        // dp to 268 dp.
        val notchStartX = halfWidth - notchWidth / 2
        val notchEndX = halfWidth + notchWidth / 2
        val notchBottomY = height - indentDepth

        path.moveTo(0f, height)

        path.lineTo(0f, radius)
        path.quadraticTo(0f, 0f, radius, 0f)

        path.lineTo(notchStartX, 0f)

        // The two mirrored cubics leave the top edge and arrive at the centre point (halfWidth,
        // notchBottomY) horizontally, giving a smooth U-shaped dip 8 dp above the bottom.
        path.cubicTo(
            x1 = notchStartX + bezierOffset, y1 = 0f,
            x2 = halfWidth - bezierOffset, y2 = notchBottomY,
            x3 = halfWidth, y3 = notchBottomY
        )

        path.cubicTo(
            x1 = halfWidth + bezierOffset, y1 = notchBottomY,
            x2 = notchEndX - bezierOffset, y2 = 0f,
            x3 = notchEndX, y3 = 0f
        )

        path.lineTo(width - radius, 0f)
        path.quadraticTo(width, 0f, width, radius)

        path.lineTo(width, height)

        path.close()

        return Outline.Generic(path)
    }
}
