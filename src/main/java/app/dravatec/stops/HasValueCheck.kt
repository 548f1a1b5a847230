package app.dravatec.stops

import selvibex.DragController

/**
 * A [Function0] implementation that checks whether the [dragController] currently holds a value.
 */
internal class HasValueCheck(
    private val dragController: DragController
) : Function0<Boolean> {
    /**
     * True whenever the controller holds any value, whatever that value is.
     */
    override fun invoke(): Boolean {
        return dragController.currentValue() != null
    }
}
