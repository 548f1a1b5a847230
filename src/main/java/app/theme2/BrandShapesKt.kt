/*
 * Provides the default BrandShapes through a static composition local, plus a zero corner size.
 */
package app.theme2

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.staticCompositionLocalOf

fun defaultBrandShapes(): BrandShapes {
    return BrandShapes()
}

val LocalBrandShapes = staticCompositionLocalOf { defaultBrandShapes() }

val zeroCornerSize = CornerSize(0.0f)
