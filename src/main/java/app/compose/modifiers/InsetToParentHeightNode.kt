package app.compose.modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import math.roundFloatToInt

/**
 * Takes the height of the composable's parent and sets the constraints to be the height minus its initial offset.
 *
 * Sets the height using onPlaced by first calculating the parent's height, then the distance from the parent's top
 * to the child's top which we set as our height and take the paddingValues into account.
 * Only the top and bottom values of the [PaddingValues] are used.
 *
 * @param paddingValues The padding whose top and bottom are subtracted from the height.
 */
class InsetToParentHeightNode(
    private var paddingValues: PaddingValues
) : Modifier.Node(), LayoutAwareModifierNode, LayoutModifierNode {
    /**
     * Null until the first onPlaced. After that it is never reset, so later changes to the
     * parent's height are not picked up.
     */
    private var offsetFromParent: Int? = null

    /**
     * Does not trigger a remeasure itself; the new padding applies from the next measure pass.
     */
    fun setPaddingValues(_paddingValues: PaddingValues) {
        paddingValues = _paddingValues
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // offsetFromParent isn't set until onPlaced is called; until then the incoming constraints are used.
        val inheritedConstraints = offsetFromParent?.let { portion ->
            val topPadding = paddingValues.calculateTopPadding().roundToPx()
            val bottomPadding = paddingValues.calculateBottomPadding().roundToPx()
            // The remaining height without the top and bottom padding becomes a fixed height.
            val height = (portion - topPadding - bottomPadding).coerceAtLeast(0)
            // For example, portion 500 with padding top 16 and bottom 24 gives min = max = 460.
            // Padding larger than the portion is clamped to 0, never negative.
            constraints.copy(
                minHeight = height,
                maxHeight = height
            )
        } ?: constraints

        // Measure with the fixed height so the content doesn't take up the full parent height
        val placeable = measurable.measure(inheritedConstraints)

        // The node reports exactly the child's measured size.
        return layout(placeable.width, placeable.height) {
            placeAtOrigin(placeable)
        }
    }

    private fun Placeable.PlacementScope.placeAtOrigin(placeable: Placeable) {
        placeable.place(0, 0)
    }

    /**
     * Set the offset from parent sizing here.
     */
    override fun onPlaced(coordinates: LayoutCoordinates) {
        // Returning here also stops a loop: invalidateMeasurement leads to another placement,
        // which calls onPlaced again.
        if (offsetFromParent != null) return

        // Calculate offset height based on position relative to parent
        val parentCoordinates = coordinates.parentCoordinates
        val parentSpace = parentCoordinates?.size?.height

        val placeable = coordinates.boundsInParent()
        // The top edge relative to the parent, in px, rounded to a whole pixel.
        val relativeYOffset = roundFloatToInt(placeable.top)

        // With no parent coordinates the offset is 0, so measure fixes the height at 0.
        offsetFromParent = if (parentSpace != null) {
            // Parent height below this node's top
            parentSpace - relativeYOffset
        } else 0

        // Remeasure now that the offset is known.
        invalidateMeasurement()
    }
}
