/*
 * Creates a PickerState at initialIndex that survives recomposition and saved-state restore, and
 * is rebuilt whenever key changes.
 */
package picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
public fun rememberPickerState(
    key: Any = false,
    initialIndex: Int = 0,
): PickerState = rememberSaveable(key, saver = PickerState.saver) {
    PickerState(initialIndex)
}
