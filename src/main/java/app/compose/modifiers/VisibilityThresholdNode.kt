package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.LayoutAwareModifierNode
import kotlin.math.abs

/**
 * Used to track the percentage of the composable that exists on screen.
 * Can set the [threshold] value to be used to determine if [callback] is called with the result
 */
class VisibilityThresholdNode(
    private var threshold: Float,
    private var callback: (Boolean) -> Unit
) : Modifier.Node(), LayoutAwareModifierNode {
    private var lastVisible: Boolean? = null

    /**
     * The new threshold is only checked at the next placement.
     */
    fun setThreshold(_threshold: Float) {
        threshold = _threshold
    }

    fun setCallback(_callback: (Boolean) -> Unit) {
        callback = _callback
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        val bounds = coordinates.boundsInWindow()
        // Without a parent, false is reported on every placement and lastVisible stays unchanged.
        val parentBounds = coordinates.parentCoordinates
            ?.boundsInWindow()
            ?: return callback(false)

        // For example, 50 px of a 200 px node in the window gives 0.25. Height 0 gives NaN, which
        // never meets the threshold.
        val boundsIntersection = abs(bounds.top - bounds.bottom) / coordinates.size.height

        // The Boolean result is compared with lastVisible. It starts null, so the first result is
        // always reported; after that only changes are.
        if (boundsIntersection >= threshold == lastVisible) return
        lastVisible = boundsIntersection >= threshold

        callback(boundsIntersection >= threshold)
    }
}
