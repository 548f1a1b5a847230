package app.dravatec.stops

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.dravatec.StopFieldState
import selvibex.DragController

/**
 * A row composed of a text field and optional drag handle/clear button.
 *
 * Encapsulates rendering of the row layout, including animated visibility for the drag handle
 * and clear button based on the current drag state.
 */
internal class SelviBexRow(
    private val textFields: SnapshotStateList<StopFieldState>,
    private val hapticFeedback: HapticFeedback,
    private val dragCallbackState: State<(Offset) -> Unit>,
    private val onLongPress: () -> Unit,
    private val dragController: DragController,
    private val onDragEnd: () -> Unit,
    private val isDraggingState: State<Boolean>,
    private val onClear: () -> Unit
) {

    /**
     * Draws the row content.
     */
    @Composable
    fun drawRow(scope: androidx.compose.foundation.layout.RowScope) {
        // The handle appears only with more than two stops: three stops show it, two hide it.
        // Reading size here recomposes the row when stops are added or removed.
        scope.AnimatedVisibility(
            visible = textFields.size > 2
        ) {
            DragHandleIcon(
                hapticFeedback, dragCallbackState, onLongPress, dragController, onDragEnd
            ).drawDragHandle(this)
        }

        // Reading the State's value subscribes the row, so the clear button animates in and out as
        // dragging starts and stops.
        scope.AnimatedVisibility(
            visible = isDraggingState.value
        ) {
            ClearButtonContent(onClear).drawClearButton(this)
        }
    }
}
