/*
 * A Compose modifier element that describes a bottom border by stroke width, color and corner
 * radius. Compose calls create once to build a BottomBorderNode, then calls update to push new
 * values into that node when the element changes, using equals and hashCode to tell whether
 * anything changed.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import borders.BottomBorderNode

internal class BottomBorderElement(
    val strokeWidth: Dp,
    val color: Color,
    val cornerRadiusDp: Dp
) : ModifierNodeElement<BottomBorderNode>() {
    override fun create(): BottomBorderNode = BottomBorderNode(strokeWidth, color, cornerRadiusDp)

    /**
     * Reuses the existing node rather than creating a new one: color is assigned directly, while
     * width and radius go through the node's update methods.
     */
    override fun update(node: BottomBorderNode) {
        node.updateStrokeWidth(strokeWidth)
        node.color = color
        node.updateCornerRadius(cornerRadiusDp)
    }

    /**
     * All three fields take part in the comparison, so a change in any one of them makes Compose
     * call update; equal elements leave the node untouched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomBorderElement) return false
        if (strokeWidth != other.strokeWidth) return false
        if (color != other.color) return false
        if (cornerRadiusDp != other.cornerRadiusDp) return false
        return true
    }

    /**
     * Hashes the same three fields as equals with the usual 31 multiplier, so equal elements
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = strokeWidth.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + cornerRadiusDp.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomBorderElement(strokeWidth=${strokeWidth}, color=${
            color
        }, cornerRadiusDp=${cornerRadiusDp})"
    }
}
