package app.dravatec.stops

import androidx.compose.ui.geometry.Offset
import selvibex.DragController

/**
 * A [Function1] implementation that handles the tap/selection position for a stop.
 *
 * This handler passes the position and the stop's index to the [dragController].
 */
internal class TapPositionHandler(
    private val dragController: DragController,
    private val index: Int
) : Function1<Offset, Unit> {
    override fun invoke(p1: Offset) {
        return this.onPositionSelected(p1)
    }
    
    /**
     * The index is fixed at construction, so each row's handler reports its own position to the
     * controller.
     */
    private fun onPositionSelected(offset: Offset) {
        dragController.selectPosition(offset, index)
    }
}
