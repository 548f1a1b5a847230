/*
 * Holds one shadow layer's color, opacity, blur radius and vertical offset.
 */
package w5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class BrandShadowLayer(
    val color: Color,
    val alpha: Float,
    val blur: Dp,
    val offsetY: Dp
)
