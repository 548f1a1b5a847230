/*
 * Sets the shared state to true when map movement starts, which reveals the fit button; camera
 * moves are ignored.
 */
package compose.map

import androidx.compose.runtime.MutableState
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapView2

class MapDragListener(
    private val state: MutableState<Boolean>
) : MapView2.MapGestureListener {
    override fun onMapMoveStarted() {
        state.value = true
    }

    override fun onCameraMoved(point: Point, userInitiated: Boolean) {
    }
}
