/*
 * Adds a drop-shadow modifier that paints a solid rectangle the size of the element, shifted by
 * the given offsets and optionally blurred. It draws this behind the element's content. The Paint
 * and BlurMaskFilter are remembered across recompositions, so each draw pass reuses the same
 * objects.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.dpToPx

fun Modifier.shadowCustom(
        color: Color = Color.Black,
        offsetX: Dp = 0.dp,
        offsetY: Dp = 0.dp,
        blurRadius: Dp = 0.dp
) = composed {
        val paint = remember { Paint() }
        val blurRadiusPx = blurRadius.value.dpToPx(LocalDensity.current)
        // Computed once, in the first composition, using that composition's pixel radius.
        val blurFilter = remember {
                BlurMaskFilter(
                        blurRadiusPx,
                        BlurMaskFilter.Blur.NORMAL
                )
        }
        drawBehind {
                drawIntoCanvas { canvas ->
                        paint.asFrameworkPaint().apply {
                                // A zero radius sets no mask filter, so the rectangle keeps sharp
                                // edges.
                                if (blurRadius != 0.dp) {
                                        maskFilter = blurFilter
                                }
                                this.color = color.toArgb()
                        }
                        // Offsets are converted with the draw scope's density, so 4.dp at density
                        // 2 moves the rectangle by 8 px.
                        val offsetxPx = offsetX.toPx()
                        val offsetyPx = offsetY.toPx()
                        // The rectangle spans from (offsetX, offsetY) to (width + offsetX, height
                        // + offsetY).
                        canvas.drawRect(
                                offsetxPx,
                                offsetyPx,
                                this.size.width + 0 + offsetxPx,
                                this.size.height + 0 + offsetyPx,
                                paint
                        )
                }
        }
}
