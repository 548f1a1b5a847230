/*
 * Three draw modifier nodes that paint the content first and then stroke borders over it. One
 * draws the top edge with rounded top corners, one the bottom edge with rounded bottom corners,
 * and one the two vertical sides. Each node keeps its stroke width, color and, for the first two,
 * corner radius as mutable state. The color setter and the update methods store the new value and
 * call invalidateDraw, so the next frame uses it without a new node. Every stroke is inset by half
 * its width so the line lies fully inside the bounds.
 */
package borders

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp

/**
 * Draws the content, then a border of [strokeWidth] in [color] along the top edge, bending down
 * into the top corners with [cornerRadius].
 */
class TopBorderNode(
    private var strokeWidth: Dp,
    color: Color,
    private var cornerRadius: Dp
) : Modifier.Node(), DrawModifierNode {

    var color: Color = color
        set(value) {
            field = value
            invalidateDraw()
        }

    fun updateStrokeWidth(width: Dp) {
        strokeWidth = width
        invalidateDraw()
    }

    fun updateCornerRadius(radius: Dp) {
        cornerRadius = radius
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val stroke = strokeWidth.toPx()
        val half = stroke / 2f
        // The radius is capped at half the width so the two corner arcs never overlap. For
        // example, a 100px-wide node with a 60px radius draws with 50px.
        val radius = cornerRadius.toPx().coerceAtMost(size.width / 2f)
        val path = Path().apply {
            // The path starts on the left edge at the lower end of the left arc. That arc's square
            // spans half to half plus twice the radius and sweeps from 180 degrees by 90 to the
            // top point (half + radius, half). lineTo then reaches the start of the right arc,
            // which sweeps from 270 to 360 and ends one radius below the top on the right edge.
            moveTo(half, radius + half)
            arcTo(Rect(half, half, half + 2 * radius, half + 2 * radius), 180f, 90f, false)
            lineTo(size.width - radius - half, half)
            arcTo(Rect(size.width - half - 2 * radius, half, size.width - half, half + 2 * radius), 270f, 90f, false)
        }
        drawPath(path, color, style = Stroke(width = stroke))
    }
}

/**
 * Draws the content, then a border of [strokeWidth] in [color] along the bottom edge, bending up
 * into the bottom corners with [cornerRadius].
 */
class BottomBorderNode(
    private var strokeWidth: Dp,
    color: Color,
    private var cornerRadius: Dp
) : Modifier.Node(), DrawModifierNode {

    var color: Color = color
        set(value) {
            field = value
            invalidateDraw()
        }

    fun updateStrokeWidth(width: Dp) {
        strokeWidth = width
        invalidateDraw()
    }

    fun updateCornerRadius(radius: Dp) {
        cornerRadius = radius
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val stroke = strokeWidth.toPx()
        val half = stroke / 2f
        val radius = cornerRadius.toPx().coerceAtMost(size.width / 2f)
        // bottom is the centre line of the stroke, half a stroke above the bottom edge.
        val bottom = size.height - half
        val path = Path().apply {
            // This mirrors the top path with negative sweeps. The left arc sweeps from 180 degrees
            // by -90 to its bottom point (half + radius, bottom). The right arc sweeps from 90 by
            // -90 to 0, ending on the right edge one radius above bottom.
            moveTo(half, bottom - radius)
            arcTo(Rect(half, bottom - 2 * radius, half + 2 * radius, bottom), 180f, -90f, false)
            lineTo(size.width - radius - half, bottom)
            arcTo(Rect(size.width - half - 2 * radius, bottom - 2 * radius, size.width - half, bottom), 90f, -90f, false)
        }
        drawPath(path, color, style = Stroke(width = stroke))
    }
}

/**
 * Draws the content, then a border of [strokeWidth] in [color] down the left and right edges.
 */
class SideBorderNode(
    private var strokeWidth: Dp,
    color: Color
) : Modifier.Node(), DrawModifierNode {

    var color: Color = color
        set(value) {
            field = value
            invalidateDraw()
        }

    fun updateStrokeWidth(width: Dp) {
        strokeWidth = width
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val stroke = strokeWidth.toPx()
        val half = stroke / 2f
        // Each side line is centred half a stroke in from its edge and runs the full height. There
        // are no corners here, so this node keeps no radius.
        drawLine(color, Offset(half, 0f), Offset(half, size.height), stroke)
        drawLine(color, Offset(size.width - half, 0f), Offset(size.width - half, size.height), stroke)
    }
}
