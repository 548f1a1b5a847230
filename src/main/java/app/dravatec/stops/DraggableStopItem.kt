/*
 * Renders one row of the stops list as a SelviBex text field inside a DraggableItem, in two forms.
 * DraggableItemContent takes the selected flag from its caller and passes the typing, click and
 * focus callbacks through handler objects remembered per index. DraggableStopItem wraps itself in
 * DraggableItem and uses inline lambdas instead. In both forms the row gets padding while
 * selected, its placeholder comes from placeholderFor, and a TapPositionHandler for the row's
 * index reaches the trailing drag handle through a State.
 */
package app.dravatec.stops

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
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
import selvibex.DraggableItem
import selvibex.SelviBex

/**
 * Lays out the row for the given index, with selected supplied by the caller. stops is the live
 * list: its size picks the placeholder, and the text handler receives it. While isDraggingState is
 * true the field is disabled, so no row can be edited in the middle of a drag.
 */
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
                onTrue = { StopsPaddingModifier.applyPadding(this) },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // remember(index) builds a new TapPositionHandler only when the row's index changes.
        // rememberUpdatedState keeps one State object across recompositions and swaps its value
        // for that new handler, so the trailing row reading it after a reorder gets the handler
        // for the current index.
        val handleTapPosition: State<(Offset) -> Unit> = rememberUpdatedState<(Offset) -> Unit>(
            remember(index) {
                TapPositionHandler(
                    dragController = dragController,
                    index = index,
                )
            }
        )
        val haptic = LocalHapticFeedback.current
        // Remembered so that the same source, and the focus state collected from it, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Shares its interaction source with SelviBex, so this tracks that field's
        // focus.
        val isFocused = interactionSource.collectIsFocusedAsState()
        val focusRequester = stop.focusRequester
        // Depends on both index and list size. With three stops, index 0 shows the origin text, 1
        // the stop text and 2 the destination text; removing a stop can move the destination text
        // to another row.
        val placeholder = stringResource(id = placeholderFor(index, stops.size))
        // Rebuilt when the list, index, stop or callback changes, so edits are reported with this
        // row's current index.
        val onStopTyped = remember(stops, index, stop, onTextChange) {
            TextChangeHandler(
                textFields = stops,
                index = index,
                stopField = stop,
                onTextChanged = onTextChange,
            )
        }
        val onStopClick = remember(onIndexSelected, index) {
            IndexClickHandler(
                onClick = onIndexSelected,
                index = index,
            )
        }
        val onFocusChange = remember(onFocusChanged, index) {
            FocusChangeHandler(
                onFocus = onFocusChanged,
                index = index,
            )
        }
        // Keyed only on dragController, so the same check is reused for every index this row
        // takes.
        val hasValue = remember(dragController) {
            HasValueCheck(
                dragController = dragController,
            )
        }

        // position is one-based, so index 0 shows 1. isSafe follows selected, and isPasswordHeld
        // gets the HasValueCheck built above.
        SelviBex(
            modifier = Modifier.fillMaxWidth(),
            value = stop.textFieldValue,
            onValueChange = onStopTyped,
            onClick = onStopClick,
            position = index + 1,
            enabled = !isDraggingState.value,
            interactionSource = interactionSource,
            focusRequester = focusRequester,
            placeholder = placeholder,
            trailingIcon = {
                SelviBexRow(
                    textFields = stops,
                    hapticFeedback = haptic,
                    dragCallbackState = handleTapPosition,
                    onLongPress = onDragStart,
                    dragController = dragController,
                    onDragEnd = onDragEnd,
                    isDraggingState = isFocused,
                    onClear = onRemove,
                ).drawRow(this)
            },
            onFocusChanged = onFocusChange,
            isSafe = selected,
            isPasswordHeld = hasValue,
        )
    }
}

/**
 * One row of the stops list, moved by [dragController] while it is the dragged row. Typing is
 * reported with the row's index; the drag handle shows only with more than two stops and the
 * map button only while the field has focus.
 */
@Composable
internal fun LazyItemScope.DraggableStopItem(
    dragIndex: Int,
    dragController: DragController,
    stopItem: StopFieldState,
    textValue: TextFieldValue,
    onStopTextUpdate: (Int, TextFieldValue) -> Unit,
    onClick: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    isListWithTwoOrFewerStops: Boolean,
    stopsCount: Int,
    onPickFromMapClick: () -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
) {
    // DraggableItem passes in selected for this row, which here drives only the padding and
    // isSafe.
    DraggableItem(
        dragController = dragController,
        index = dragIndex,
        modifier = Modifier.fillMaxWidth(),
    ) { selected ->
        val dragCallbackState: State<(Offset) -> Unit> = rememberUpdatedState<(Offset) -> Unit>(
            remember(dragIndex) {
                TapPositionHandler(
                    dragController = dragController,
                    index = dragIndex,
                )
            }
        )
        val haptic = LocalHapticFeedback.current
        val interactionSource = remember { MutableInteractionSource() }
        // Read through a delegate so the trailing icon recomposes when focus changes, which shows
        // or hides the map button.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val hasValue = remember(dragController) {
            HasValueCheck(
                dragController = dragController,
            )
        }
        // Uses stopsCount rather than a list, so the caller must pass the current count for the
        // last row to get the destination text.
        val placeholder = stringResource(id = placeholderFor(dragIndex, stopsCount))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .applyIf(
                    condition = selected,
                    onTrue = { StopsPaddingModifier.applyPadding(this) },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Unlike DraggableItemContent, the shown text comes from textValue rather than
            // stopItem, and the field stays enabled during drags. Each edit is reported as
            // (dragIndex, new value).
            SelviBex(
                modifier = Modifier.fillMaxWidth(),
                value = textValue,
                onValueChange = { onStopTextUpdate(dragIndex, it) },
                onClick = onClick,
                position = dragIndex + 1,
                enabled = true,
                interactionSource = interactionSource,
                focusRequester = stopItem.focusRequester,
                placeholder = placeholder,
                trailingIcon = {
                    AnimatedVisibility(visible = !isListWithTwoOrFewerStops) {
                        // Shown only when the list has more than two stops; AnimatedVisibility
                        // animates it in and out as the count crosses that line.
                        DragHandleIcon(
                            haptic, dragCallbackState, onDragStart, dragController, onDragEnd
                        ).drawDragHandle(this)
                    }
                    AnimatedVisibility(visible = isFocused) {
                        ClearButtonContent(onPickFromMapClick).drawClearButton(this)
                    }
                },
                onFocusChanged = { onFocusChange(it.isFocused) },
                isSafe = selected,
                isPasswordHeld = hasValue,
            )
        }
    }
}
