package app.dravatec.stops

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * A [Function1] implementation that handles the start of a drag after a long press.
 *
 * Performs haptic feedback, forwards the press position to the current drag callback
 * and then notifies [onLongPress].
 */
internal class LongPressHandler(
    private val hapticFeedback: HapticFeedback,
    private val onLongPress: () -> Unit,
    private val dragCallbackState: State<(Offset) -> Unit>
) : Function1<Offset, Unit> {
    override fun invoke(p1: Offset) {
        onLongPress(p1)
    }
    
    /**
     * The order is haptic feedback, then the current drag callback with the press position, then
     * onLongPress. The State is read on each press, so the latest callback runs.
     */
    private fun onLongPress(offset: Offset) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        dragCallbackState.value(offset)
        onLongPress()
    }
}
