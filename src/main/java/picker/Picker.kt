/*
 * Draws a snapping, vertically scrolling column of count items with faded edges and two horizontal
 * dividers at one third and two thirds of its height. A LazyListState built from the PickerState's
 * index drives the list. Two effects then write the list's first visible index and scrolling
 * status back into that PickerState, so callers read the selection from the state.
 */
package picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.compose.modifiers.fadeBrush
import app.compose.modifiers.fadeEdges
import divider.RiderDivider
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun Picker(
    modifier: Modifier = Modifier,
    count: Int,
    state: PickerState = rememberPickerState(),
    itemContent: @Composable BoxScope.(Int) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on state, so a new PickerState rebuilds the list state from its index.
        // LazyListState's own saver keeps the scroll position across recreation.
        val listState = rememberSaveable(state, saver = LazyListState.Saver) {
            createListState(state = state)
        }

        // Mirrors the first visible item of the list into the picker state.
        LaunchedEffect(listState) {
            // Only changed indices reach the state. buffer(1) lets the snapshot reading run ahead
            // of the collector by one value.
            snapshotFlow { listState.firstVisibleItemIndex }.distinctUntilChanged().buffer(1).collect(IndexCollector(state))
        }

        LaunchedEffect(listState) {
            // Keeps state.isScrolling true while a drag or fling moves the list.
            snapshotFlow { listState.isScrollInProgress }.collect(ScrollingCollector(state))
        }

        // The 60dp top and bottom padding lets the first and last items scroll clear of the faded
        // edges.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadeEdges(brush = fadeBrush),
            state = listState,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = rememberSnapFlingBehavior(
                lazyListState = listState,
            ),
        ) {
            addItems(
                count = count,
                itemContent = itemContent,
                scope = this@Box,
            )
        }

        // Each divider is measured with the Box's constraints but reports the full max width and
        // height, so it can be placed at a fraction of the Box's height. For maxHeight 300, this
        // one sits at y = 100.
        RiderDivider(modifier = Modifier.layout { measurable, constraints ->
            measurable
                .measure(constraints)
                .run {
                    layout(
                        width = constraints.maxWidth,
                        height = constraints.maxHeight,
                    ) {
                        placeAtOneThird(
                            placeable = this@run,
                            constraints = constraints,
                            scope = this,
                        )
                    }
                }
        })

        // Laid out the same way as the first divider but at two thirds: y = 200 for maxHeight 300.
        RiderDivider(modifier = Modifier.layout { measurable, constraints ->
            measurable
                .measure(constraints)
                .run {
                    layout(
                        width = constraints.maxWidth,
                        height = constraints.maxHeight,
                    ) {
                        placeAtTwoThirds(
                            placeable = this@run,
                            constraints = constraints,
                            scope = this,
                        )
                    }
                }
        })
    }
}

/**
 * Starts with the state's index as the first visible item and no pixel offset.
 */
private fun createListState(
    state: PickerState,
) = LazyListState(
    firstVisibleItemIndex = state.index,
    firstVisibleItemScrollOffset = 0,
)

private fun Placeable.PlacementScope.placeAtTwoThirds(
    placeable: Placeable,
    constraints: Constraints,
    scope: Placeable.PlacementScope,
) = with(scope) {
    // Divides before multiplying, so maxHeight 301 gives 100 * 2 = 200.
    placeable.place(
        x = 0,
        y = constraints.maxHeight / 3 * 2,
    )
}

private fun LazyListScope.addItems(
    count: Int,
    itemContent: @Composable BoxScope.(Int) -> Unit,
    scope: BoxScope,
) {
    // Adds one item per index in 0 until count, so count 0 adds none and no modulo by zero occurs.
    items(count) { index ->
        PickerItem(
            count = count,
            itemContent = itemContent,
            index = index,
            scope = scope,
        )
    }
}

/**
 * index % count keeps the value in 0 until count. Because items only produces indices below count,
 * each item receives its own index; for example, 5 of 24 stays 5.
 */
@Composable
private fun LazyItemScope.PickerItem(
    itemContent: @Composable BoxScope.(Int) -> Unit,
    scope: BoxScope,
    count: Int,
    index: Int,
) = scope.itemContent(
    index % count,
)

private fun Placeable.PlacementScope.placeAtOneThird(
    placeable: Placeable,
    constraints: Constraints,
    scope: Placeable.PlacementScope,
) = with(scope) {
    placeable.place(
        x = 0,
        y = constraints.maxHeight / 3,
    )
}
