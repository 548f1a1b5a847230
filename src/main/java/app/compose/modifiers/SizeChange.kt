/*
 * Wraps onSizeChanged so the given callback runs only when the height differs from the last stored
 * height; a change in width alone is not forwarded.
 */
package app.compose.modifiers

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * Calls [onSizeChanged] only when the height of the composable changes.
 */
@Stable
fun Modifier.onSizeChangedDistinct(
    onSizeChanged: (IntSize) -> Unit
): Modifier {
    // Starts at 0, so an initial size of height 0 is never reported.
    var lastValue = 0

    return this.then(
        Modifier.onSizeChanged { size ->
            notifyIfSizeChanged(lastValue, onSizeChanged, size) { lastValue = it }
        }
    )
}

private inline fun notifyIfSizeChanged(
    lastValue: Int,
    onSizeChanged: (IntSize) -> Unit,
    size: IntSize,
    storeLastValue: (Int) -> Unit
) {
    if (lastValue != size.height) {
        storeLastValue(size.height)
        onSizeChanged(size)
    }
}
