/*
 * A Compose modifier element for a side border that carries only stroke width and color. Compose
 * builds a SideBorderNode through create and refreshes it through update, using equals and
 * hashCode to decide whether update is needed.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import borders.SideBorderNode

internal class SideBorderElement(
    val strokeWidth: Dp,
    val color: Color,
) : ModifierNodeElement<SideBorderNode>() {
    override fun create(): SideBorderNode = SideBorderNode(strokeWidth, color)

    /**
     * Updates the existing node in place; there is no corner radius to pass on here.
     */
    override fun update(node: SideBorderNode) {
        node.updateStrokeWidth(strokeWidth)
        node.color = color
    }

    /**
     * Compares only width and color, so any difference between them triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideBorderElement) return false
        if (strokeWidth != other.strokeWidth) return false
        if (color != other.color) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, keeping the two methods consistent.
     */
    override fun hashCode(): Int {
        var result = strokeWidth.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "SideBorderElement(strokeWidth=${strokeWidth}, color=${
            color
        })"
    }
}
