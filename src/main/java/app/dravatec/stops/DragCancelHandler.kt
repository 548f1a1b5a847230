package app.dravatec.stops

import selvibex.DragController

/**
 * A [Function0] implementation that handles the cancellation of a drag operation.
 *
 * Similar to [DragEndHandler], this handler ends the drag operation in the [dragController]
 * and triggers the provided [onDragEnd] callback.
 */
internal class DragCancelHandler(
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
        // A cancelled drag is handled like a finished one: the controller's drag ends and
        // onDragEnd still runs.
        dragController.endDrag()
        onDragEnd()
    }
}
