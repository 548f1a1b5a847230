package app.dravatec.stops

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import selvibex.DragController

/**
 * A [Function2] implementation that handles drag updates for a stop item.
 *
 * This handler passes the drag position to the [dragController] to update the drag state.
 */
internal class DragUpdateHandler(
    private val dragController: DragController
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(p1: PointerInputChange, p2: Offset) {
        onDrag(p1, p2)
    }

    /**
     * Updates the drag state with the new position.
     *
     * @param change The pointer input change event.
     * @param position The new drag position.
     */
    private fun onDrag(change: PointerInputChange, position: Offset) {
        // The offset from detectDragGesturesAfterLongPress is the movement since the previous
        // event, not an absolute position. It is forwarded to the controller unchanged.
        dragController.drag(position)
    }
}
