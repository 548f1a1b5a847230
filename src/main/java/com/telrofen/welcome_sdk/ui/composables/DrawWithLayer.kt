/*
 * Runs a drawing block inside an offscreen layer covering the whole native canvas, then composites
 * that layer back.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

fun DrawScope.drawWithLayer(
        block: DrawScope.() -> Unit
) {
        val layerCh = drawContext.canvas.nativeCanvas
        val checkPoint = layerCh.saveLayer(
                null,
                null
        )
        block()
        // Drops the layer and any saves made inside the block.
        layerCh.restoreToCount(checkPoint)
}
