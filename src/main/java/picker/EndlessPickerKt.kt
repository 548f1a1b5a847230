/*
 * Draws a vertical picker that feels endless by repeating `count` items over `Int.MAX_VALUE` rows
 * of a snapping `LazyColumn`. The list starts near its middle, the row after the first visible one
 * is the selection, and that selection is written back to `PickerState.index`. Scrolling activity
 * is copied into `PickerState.isScrolling`, and two dividers at one third and two thirds of the
 * height frame the middle row.
 */
package picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.compose.modifiers.fadeBrush
import app.compose.modifiers.fadeEdges
import divider.RiderDivider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * Start example: with count 10 and index 4, 1073741823 - 1 - 3 + 4 = 1073741823, and (1073741823 +
 * 1) % 10 = 4. A `count` of zero throws on the modulo.
 */
@Composable
fun EndlessPicker(
    modifier: Modifier = Modifier,
    count: Int,
    picker: PickerState = rememberPickerState(),
    itemContent: @Composable BoxScope.(Int) -> Unit
) = Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

    // Start near the middle of the endless list, one row above the selected item,
    // so that the selected item sits in the middle row.
    val start = (Int.MAX_VALUE / 2) - 1 - (Int.MAX_VALUE / 2) % count + picker.index

    // The scroll position is keyed on `picker`, so a new `PickerState` starts a fresh list, and
    // `start` is used only when no saved state is restored.
    val state = rememberSaveable(picker, saver = LazyListState.Saver) {
        createListState(start)
    }

    // `drop(1)` skips the first value, which matches the starting index, so only scrolling writes
    // to `picker.index`.
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex }
            .map { (it + 1) % count }
            .distinctUntilChanged()
            .drop(1)
            .collect { picker.index = it }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }
            .collect { picker.isScrolling = it }
    }
    LazyColumn(
        Modifier
            .fillMaxSize()
            .fadeEdges(fadeBrush),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(state)
    ) { items(Int.MAX_VALUE) { itemContent(it % count) } }

    // The divider is laid out over the full box and placed one third down.
    RiderDivider(Modifier.layout { measurable, constraints ->

        val placeable = measurable.measure(constraints)
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.place(0, constraints.maxHeight / 3)
        }
    })

    // Here it is placed two thirds down, closing off the middle row.
    RiderDivider(Modifier.layout { measurable, constraints ->

        val placeable = measurable.measure(constraints)
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.place(0, constraints.maxHeight / 3 * 2)
        }
    })
}

private fun createListState(start: Int) =
    LazyListState(start)
