package app.dravatec.stops

import androidx.compose.ui.focus.FocusState

/**
 * A [Function1] implementation that handles focus change events for a stop text field.
 *
 * This handler delegates the focus state change to the provided [onFocus] callback.
 */
internal class FocusChangeHandler(
    private val onFocus: (Int, Boolean) -> Unit,
    private val index: Int
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        return this.onFocusChange(p1)
    }
    
    /**
     * Runs on every focus change, including focus loss, which is reported as false for this index.
     */
    private fun onFocusChange(focused: FocusState) {
        onFocus(index, focused.isFocused)
    }
}
