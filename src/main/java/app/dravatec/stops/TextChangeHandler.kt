package app.dravatec.stops

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import app.dravatec.StopFieldState

/**
 * A [Function1] implementation that handles text change events for a stop text field.
 */
internal class TextChangeHandler(
    private val textFields: SnapshotStateList<StopFieldState>,
    private val index: Int,
    private val stopField: StopFieldState,
    private val onTextChanged: (Int, TextFieldValue) -> Unit
) : Function1<TextFieldValue, Unit> {
    override fun invoke(p1: TextFieldValue) {
        this.onValueChange(p1)
    }
    
    /**
     * Replaces the stop's text field value in the list.
     */
    private fun onValueChange(it: TextFieldValue) {
        // Writing into the snapshot list recomposes its readers. The list changes before
        // onTextChanged runs, so the callback sees the new entry. index must be in range.
        textFields.set(
            index,
            stopField.copy(textFieldValue = it)
        )
        // Trigger callback
        onTextChanged(index, it)
    }
}
