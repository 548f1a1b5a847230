/*
 * Clips content to a rectangle anchored at the bottom, whose height is a fraction of the bounds.
 */
package app.consumption

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Keeps only the bottom part of the bounds, sized by percentageToShow.
class PercentageClipShape(val percentageToShow: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // percentageToShow acts as a fraction of 1, not of 100. With a height of 200 and 0.25, the
        // rectangle spans y 150 to 200. A value of 1 keeps everything and 0 keeps nothing.
        path.addRect(Rect(0f, size.height - (size.height * percentageToShow), size.width, size.height))
        return Outline.Generic(path)
    }
}
