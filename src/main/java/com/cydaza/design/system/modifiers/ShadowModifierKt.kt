/*
 * Turns a BrandShadowSet into Compose modifiers by chaining one NativeShadowElement per shadow
 * layer. brandShadow is a shortcut for a rounded-corner shape with no clip bounds.
 */
package com.cydaza.design.system.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import w5.BrandShadowSet

fun Modifier.applyShadows(shadows: BrandShadowSet, shape: Shape, shadowBounds: (DrawScope.() -> Rect)? = null): Modifier {
    var modifier = this
    // Layers are chained in list order, each after the previous one. Every element gets offsetX
    // and borderRadius of zero. An empty layer list returns the receiver unchanged.
    shadows.layers.forEach { shadow ->
        modifier = modifier.then(
            NativeShadowElement(
                shape = shape,
                color = shadow.color,
                alpha = shadow.alpha,
                borderRadius = 0.dp,
                blurRadius = shadow.blur,
                offsetY = shadow.offsetY,
                clip = shadowBounds,
            ),
        )
    }
    return modifier
}

fun Modifier.brandShadow(shadows: BrandShadowSet, borderRadius: Dp): Modifier {
    // shadowBounds is left null, so no clip rectangle reaches the nodes.
    return this.applyShadows(shadows, shape = RoundedCornerShape(borderRadius))
}
