/*
 * Renders one lazy-list row per index: invoke looks up the stop at that index, wraps it in a
 * DraggableItem tied to dragController and draws DraggableItemContent inside a Column, since that
 * composable needs a ColumnScope. stops picks the row's stop, while stopsState is the list passed
 * down for placeholders and text handling; all callbacks pass through unchanged.
 */
package app.dravatec.stops

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.dravatec.StopFieldState
import selvibex.DragController
import selvibex.DraggableItem

internal class StopItemsContent(
    private val stops: List<StopFieldState>,
    private val dragController: DragController,
    private val stopsState: SnapshotStateList<StopFieldState>,
    private val onTextChange: (Int, TextFieldValue) -> Unit,
    private val onIndexSelected: (selectedStopIndex: Int) -> Unit,
    private val onFocusChanged: (index: Int, isFocused: Boolean) -> Unit,
    private val isDraggingState: State<Boolean>,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onRemove: () -> Unit,
) {
    /**
     * Called with the list's item scope and an index; an index outside stops throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val stop = stops[index]
        // The selected flag from DraggableItem is forwarded so the content can pad and mark the
        // active row.
        scope.DraggableItem(
            dragController = dragController,
            index = index,
            modifier = Modifier.fillMaxWidth(),
        ) { selected ->
            Column { DraggableItemContent(
                selected = selected,
                index = index,
                stop = stop,
                stops = stopsState,
                onTextChange = onTextChange,
                onIndexSelected = onIndexSelected,
                onFocusChanged = onFocusChanged,
                dragController = dragController,
                isDraggingState = isDraggingState,
                onDragStart = onDragStart,
                onDragEnd = onDragEnd,
                onRemove = onRemove,
            ) }
        }
    }
}
