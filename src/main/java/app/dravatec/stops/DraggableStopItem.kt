package app.dravatec.stops

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.design.modifiers.applyIf
import app.dravatec.StopFieldState
import selvibex.DragController
import selvibex.SelviBex

@Composable
internal fun ColumnScope.DraggableItemContent(
    selected: Boolean,
    index: Int,
    stop: StopFieldState,
    stops: SnapshotStateList<StopFieldState>,
    onTextChange: (Int, TextFieldValue) -> Unit,
    onIndexSelected: (Int) -> Unit,
    onFocusChanged: (index: Int, isFocused: Boolean) -> Unit,
    dragController: DragController,
    isDraggingState: State<Boolean>,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onRemove: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyIf(
                condition = selected,
                trueBlock = StopsPaddingModifier,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // remember(index) rebuilds the handler only when the row's index changes.
        // rememberUpdatedState makes the delegate always call the newest handler, so a moved row
        // reports taps for its new position.
        val handleTapPosition: (Offset) -> Unit by rememberUpdatedState<(Offset) -> Unit>(
            remember(index) {
                TapPositionHandler(
                    dragController = dragController,
                    index = index,
                )
            }
        )
        val haptic = LocalHapticFeedback.current
        val interactionSource = remember { MutableInteractionSource() }
        // Shares its interaction source with SelviBex, so this tracks that field's
        // focus.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val focusRequester = stop.focusRequester
        // Depends on both position and list size, so it changes as stops are added or removed. For
        // example, with 3 stops, index 0 is the origin, 2 the destination and 1 a stop.
        val placeholder = stringResource(id = placeholderFor(index, stops.size))
        // Keyed on every captured value, so typing is never routed to an old index or stop.
        val onStopTyped = remember(stops, index, stop, onTextChange) {
            TextChangeHandler(
                stops = stops,
                index = index,
                stop = stop,
                onTextChanged = onTextChange,
            )
        }
        val onStopClick = remember(onIndexSelected, index) {
            IndexClickHandler(
                onIndexSelected = onIndexSelected,
                index = index,
            )
        }
        val onFocusChange = remember(onFocusChanged, index) {
            FocusChangeHandler(
                onFocus = onFocusChanged,
                index = index,
            )
        }
        // Keyed only on dragController because the check captures nothing else.
        val hasValue = remember(dragController) {
            HasValueCheck(
                dragController = dragController,
            )
        }

        // index + 1 gives a 1-based number, so the first row shows 1.
        SelviBex(
            modifier = Modifier.fillMaxWidth(),
            value = stop.textFieldValue,
            onValueChange = onStopTyped,
            onClick = onStopClick,
            index = index + 1,
            isFlagged = isDraggingState.value,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
            placeholder = placeholder,
            content = {
                SelviBexRow(
                    stops = stops,
                    haptic = haptic,
                    handleTapPosition = handleTapPosition,
                    onDragStart = onDragStart,
                    dragController = dragController,
                    onDragEnd = onDragEnd,
                    isFocused = isFocused,
                    onRemove = onRemove,
                )
            },
            onFocusChanged = onFocusChange,
            selected = selected,
            hasValue = hasValue,
        )
    }
}
