/*
 * Holds a picker's selected index and scrolling flag in Compose snapshot state, so readers
 * recompose when either changes. Only the index survives saving.
 */
package picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

class PickerState(
    startIndex: Int = 0,
) {
    private val indexState: MutableIntState = mutableIntStateOf(startIndex)
    private val scrollingState: MutableState<Boolean> = mutableStateOf(false)

    var index: Int
        get() = indexState.intValue
        set(value) {
            indexState.intValue = value
        }

    var isScrolling: Boolean
        get() = scrollingState.value
        set(value) {
            scrollingState.value = value
        }

    companion object {
        /**
         * Saves a one-element list holding the index. Restoring casts it back to Int and builds a
         * fresh state, so isScrolling restarts as false.
         */
        val saver = listSaver<PickerState, Any>(
            save = { state -> saveState(state) },
            restore = { save -> restoreState(save) },
        )

        private fun SaverScope.saveState(
            state: PickerState,
        ) = listOf(state.index)

        private fun restoreState(
            save: List<Any?>,
        ) = PickerState(
            startIndex = (save[0] as Int),
        )
    }
}
