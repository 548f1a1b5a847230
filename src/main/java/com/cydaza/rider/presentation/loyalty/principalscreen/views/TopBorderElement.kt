/*
 * A Compose modifier element for a top border defined by stroke width, color and corner radius.
 * Compose builds a TopBorderNode through create and refreshes it through update, comparing
 * elements with equals and hashCode to skip updates when nothing changed.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import borders.TopBorderNode

internal class TopBorderElement(
    val strokeWidth: Dp,
    val color: Color,
    val cornerRadiusDp: Dp
) : ModifierNodeElement<TopBorderNode>() {
    override fun create(): TopBorderNode = TopBorderNode(strokeWidth, color, cornerRadiusDp)

    /**
     * Writes the new values into the same node instance; only color is set directly, while width
     * and radius use update methods.
     */
    override fun update(node: TopBorderNode) {
        node.updateStrokeWidth(strokeWidth)
        node.color = color
        node.updateCornerRadius(cornerRadiusDp)
    }

    /**
     * All three fields must match, so changing any single one, such as the corner radius, causes
     * update to run.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopBorderElement) return false
        if (strokeWidth != other.strokeWidth) return false
        if (color != other.color) return false
        if (cornerRadiusDp != other.cornerRadiusDp) return false
        return true
    }

    /**
     * Combines the three fields that equals checks with the 31 multiplier, so equal elements hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = strokeWidth.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + cornerRadiusDp.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopBorderElement(strokeWidth=${strokeWidth}, color=${
            color
        }, cornerRadiusDp=${cornerRadiusDp})"
    }
}
