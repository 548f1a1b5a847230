/*
 * A Compose modifier element that carries shadow settings to a ShadowModifierNode. create builds a
 * node from these fields. When a new element replaces an old one, update copies every field onto
 * the existing node. equals and hashCode cover all eight fields, and Compose uses them to tell
 * whether the element changed and update is needed.
 */
package com.cydaza.design.system.modifiers

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.modifiers.ShadowModifierNode

/**
 * Defaults: alpha 0.2, blur 20.dp, and zero border radius and offsets.
 */
internal class NativeShadowElement(
    val shape: Shape,
    val color: Color,
    val alpha: Float = .2f,
    val borderRadius: Dp = 0.dp,
    val blurRadius: Dp = 20.dp,
    val offsetY: Dp = 0.dp,
    val offsetX: Dp = 0.dp,
    val clip: (DrawScope.() -> Rect)? = null,
) : ModifierNodeElement<ShadowModifierNode>() {
    override fun create() = ShadowModifierNode(
        shape = shape,
        color = color,
        alpha = alpha,
        borderRadius = borderRadius,
        blurRadius = blurRadius,
        offsetY = offsetY,
        offsetX = offsetX,
        clip = clip,
    )

    /**
     * This must set the same fields as create, or a node that is reused would keep stale values.
     */
    override fun update(node: ShadowModifierNode) {
        node.shape = shape
        node.color = color
        node.alpha = alpha
        node.borderRadius = borderRadius
        node.blurRadius = blurRadius
        node.offsetY = offsetY
        node.offsetX = offsetX
        node.clip = clip
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeShadowElement) return false

        if (shape != other.shape) return false
        if (color != other.color) return false
        // compareTo treats NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
        // Float.hashCode below, so equal elements hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (borderRadius != other.borderRadius) return false
        if (blurRadius != other.blurRadius) return false
        if (offsetY != other.offsetY) return false
        if (offsetX != other.offsetX) return false
        // clip is a lambda, and lambdas compare by identity. Passing a newly created lambda
        // therefore makes the elements unequal, and the node gets updated.
        if (clip != other.clip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + borderRadius.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + offsetX.hashCode()
        // A null clip counts as 0 in the hash.
        result = 31 * result + (clip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NativeShadowElement(shape=$shape, color=$color, alpha=$alpha, borderRadius=$borderRadius" +
            ", blurRadius=$blurRadius, offsetY=$offsetY, offsetX=$offsetX, clip=$clip)"
}
