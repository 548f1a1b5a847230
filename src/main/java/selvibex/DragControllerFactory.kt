/*
 * Gives a composable a DragController that lasts across recompositions but always calls the newest
 * move callback.
 */
package selvibex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

object DragControllerFactory {

    /**
     * One controller per list state; the latest onStopsPositionChange is the one called.
     */
    @Composable
    fun rememberDragController(
        listState: LazyListState,
        onStopsPositionChange: (Int, Int) -> Unit,
    ): DragController {
        val onMove by rememberUpdatedState(onStopsPositionChange)
        // Keyed on listState, so a new list state gives a new controller and any drag in progress
        // is dropped.
        return remember(listState) { DragController(listState) { from, to -> onMove(from, to) } }
    }
}
