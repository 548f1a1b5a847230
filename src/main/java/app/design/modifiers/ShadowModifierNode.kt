package app.design.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp

/**
 * A `DrawModifierNode` that draws a shadow around a shape.
 *
 * This node can be used to apply shadow effects to a composable, with configurable properties like:
 *  - The shape being shadowed.
 *  - The color of the shadow.
 *  - Blur radius, border radius, and the opacity of the shadow.
 *  - X and Y offsets to position the shadow.
 *  - Optional clipping.
 *
 * This modifier node allows performing draw operations in Compose UI.
 *
 * @property shape The shape of the composable to draw the shadow around.
 * @property color The color of the shadow.
 * @property alpha The opacity of the shadow (value between 0f and 1f).
 * @property borderRadius The radius of the shadow border.
 * @property blurRadius The radius of the shadow blur effect.
 * @property offsetY The vertical offset of the shadow.
 * @property offsetX The horizontal offset of the shadow.
 * @property clip Optional clipping lambda that returns a `Rect` for clipping.
 */
class ShadowModifierNode(
    var shape: Shape,
    var color: Color,
    var alpha: Float,
    var borderRadius: Dp,
    var blurRadius: Dp,
    var offsetY: Dp,
    var offsetX: Dp,
    var clip: (DrawScope.() -> Rect)?,
) : Modifier.Node(), DrawModifierNode {

        override fun onMeasureResultChanged() {
            super.onMeasureResultChanged()
        }

    /**
     * Draws the shadow around the shape with the specified properties.
     *
     * This method creates and applies the shadow effect to the shape by:
     *  - Setting the shadow's color and alpha.
     *  - Drawing the shadow using the provided shape.
     *  - Applying optional clipping if specified.
     */
    override fun ContentDrawScope.draw() {
        // alpha replaces the color's own alpha rather than multiplying it.
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()

        val shadowSize = size
        // The outline uses the node's full size. The offsets move only the shadow, not the shape.
        val outline = shape.createOutline(shadowSize, layoutDirection, this)
        drawIntoCanvas {
            // save and restore bracket the clip, so drawContent below is not clipped.
            it.save()
            val paint = Paint()

            paint.asFrameworkPaint().apply {
                // A fully transparent fill means only the shadow layer shows and the shape body
                // itself stays unpainted.
                color = transparentColor
                // On the framework Paint, a blur radius of 0 removes the shadow layer, so nothing
                // visible is drawn.
                setShadowLayer(
                    blurRadius.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor
                )
            }

            // The clip rect is recomputed on every draw and limits only the shadow.
            clip?.let { clipRect -> it.clipRect(clipRect(this)) }
            it.drawOutline(outline, paint)
            it.restore()
        }

        // Content is drawn after the shadow, so it appears on top.
        drawContent() // Draw the content of the composable (if any).
    }
}
