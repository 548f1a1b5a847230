package app.dravatec.stops

import selvibex.DragController

/**
 * A [Function0] implementation that handles the end of a drag operation.
 *
 * This handler ends the drag operation in the [dragController] and triggers the provided [onDragEnd] callback.
 */
internal class DragEndHandler(
    private val dragController: DragController,
    private val onDragEnd: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        return this.run()
    }
    
    /**
     * Ends the drag operation and notifies watchers.
     */
    private fun run() {
        // The controller's drag ends before onDragEnd runs, so the callback sees the drag already
        // finished.
        dragController.endDrag()
        onDragEnd()
    }
}
