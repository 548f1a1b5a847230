/*
 * Defines a fixed scale of rounded-corner shapes from 2 dp up to 48 dp, which the brand shapes
 * composition local serves as its default.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so BrandShapes() gives the whole scale, and copy can change single
 * sizes.
 */
@Immutable
data class BrandShapes(
    val xxTiny: RoundedCornerShape = RoundedCornerShape(2.dp),
    val xTiny: RoundedCornerShape = RoundedCornerShape(4.dp),
    val tiny: RoundedCornerShape = RoundedCornerShape(8.dp),
    val semiSmall: RoundedCornerShape = RoundedCornerShape(12.dp),
    val small: RoundedCornerShape = RoundedCornerShape(16.dp),
    val base: RoundedCornerShape = RoundedCornerShape(24.dp),
    val large: RoundedCornerShape = RoundedCornerShape(32.dp),
    val xLarge: RoundedCornerShape = RoundedCornerShape(48.dp),
)
