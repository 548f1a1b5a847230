/*
 * Forwards layout coordinates to a callback from onPlaced, but only when the bounds in the parent
 * differ from the last bounds recorded, so placements at an unchanged position are skipped.
 */
package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.node.LayoutAwareModifierNode

/**
 * Provide a callback that is called whenever the composable's bounds in its parent change.
 */
class OnPlacedCallbackNode(
    private var callback: (LayoutCoordinates) -> Unit,
) : Modifier.Node(), LayoutAwareModifierNode {
    /**
     * Null until the first placement, so the first onPlaced always reaches the callback.
     */
    private var lastBounds: Rect? = null

    fun setCallback(_callback: (LayoutCoordinates) -> Unit) {
        callback = _callback
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        if (lastBounds != coordinates.boundsInParent()) {
            lastBounds = coordinates.boundsInParent()
            callback(coordinates)
        }
    }
}
