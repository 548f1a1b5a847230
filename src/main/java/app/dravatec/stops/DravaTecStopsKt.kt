/*
 * Lays out the journey stop editor as a row, with a list of draggable stop fields on the left and
 * a column of action buttons on the right. DravaTecStops splits its callbacks between StopsColum
 * and ButtonsColum, and both are driven by the same stops list, so a change in list size redraws
 * both sides together. Stop rows report text edits, clicks, focus changes and drags by their
 * current index, and reordering goes through a drag controller built on the list's scroll state.
 * The buttons column changes its layout once there are more than two stops, and the add button is
 * disabled from five stops on.
 */
package app.dravatec.stops

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dravatec.StopFieldState
import selvibex.DragControllerFactory
import theme.AppTheme
import com.cydaza.rider.R

/**
 * Composable function to display a list of stops for a journey setup.
 */
@Composable
fun DravaTecStops(
    modifier: Modifier = Modifier,
    stops: SnapshotStateList<StopFieldState>,
    onStopTextUpdate: (Int, TextFieldValue) -> Unit,
    couldAddStopTooltipCanBeShown: () -> Boolean = { false },
    onAddStopClick: () -> Unit,
    onSwapClick: () -> Unit,
    onPickFromMapClick: () -> Unit,
    onRemoveStopClick: (Int) -> Unit,
    onStopsPositionChange: (Int, Int) -> Unit,
    onStopClickToEdit: (Int) -> Unit,
    onStopFocusChange: (Int, Boolean) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit
) {
    // The stops column takes all width left over by weight, and the buttons column keeps only the
    // width its content needs, with 8dp between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only stop-level callbacks go here; add, swap and remove go to the buttons column, so
        // each callback has exactly one receiver.
        StopsColum(
            modifier = Modifier.weight(1f),
            stops = stops,
            onPickFromMapClick = onPickFromMapClick,
            onStopTextUpdate = onStopTextUpdate,
            onStopsPositionChange = onStopsPositionChange,
            onStopClickToEdit = onStopClickToEdit,
            onStopFocusChange = onStopFocusChange,
            onDragStart = onDragStart,
            onDragEnd = onDragEnd
        )

        // Passing stops.size reads the snapshot list here, so the buttons recompose when stops are
        // added or removed. Each delete button's index matches a stop row because both come from
        // the same list.
        ButtonsColum(
            count = stops.size,
            couldAddStopTooltipCanBeShown = couldAddStopTooltipCanBeShown,
            onAddStopClick = onAddStopClick,
            onSwapClick = onSwapClick,
            onRemoveStopClick = onRemoveStopClick
        )
    }
}

/**
 * Composable function to display a column of stops with drag functionality.
 */
@Composable
fun StopsColum(
    modifier: Modifier = Modifier,
    stops: SnapshotStateList<StopFieldState>,
    onPickFromMapClick: () -> Unit,
    onStopTextUpdate: (Int, TextFieldValue) -> Unit,
    onStopsPositionChange: (Int, Int) -> Unit,
    onStopClickToEdit: (Int) -> Unit,
    onStopFocusChange: (Int, Boolean) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit
) {
    // Stops stack from the top and align to the start, matching the top alignment of the parent
    // row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same listState goes to both the drag controller and the LazyColumn, so the
        // controller works against the list that is actually shown.
        val listState = rememberLazyListState()
        val dragController = DragControllerFactory.rememberDragController(
            listState = listState,
            onStopsPositionChange = onStopsPositionChange
        )

        // The remember is keyed on the list instance, and derivedStateOf notifies readers only
        // when the boolean flips. For example, going from 2 to 3 stops recomposes the readers,
        // while going from 3 to 4 does not.
        val isListWithTwoOrFewerStops by remember(stops) {
            derivedStateOf { stops.size <= 2 }
        }

        // Because userScrollEnabled is false, gestures never scroll the list. Items are keyed by
        // stop id, so a reordered row keeps its state; ids must be unique, since duplicate keys
        // make LazyColumn throw. The index captured in the click and focus lambdas is the one from
        // the latest composition.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("sj_stop_list"),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
            content = {
                itemsIndexed(
                    items = stops,
                    key = { _, item -> item.id }
                ) { index, stop ->
                    DraggableStopItem(
                        dragIndex = index,
                        dragController = dragController,
                        stopItem = stop,
                        textValue = stop.textFieldValue,
                        onStopTextUpdate = onStopTextUpdate,
                        onClick = { onStopClickToEdit(index) },
                        onFocusChange = { onStopFocusChange(index, it) },
                        isListWithTwoOrFewerStops = isListWithTwoOrFewerStops,
                        stopsCount = stops.size,
                        onPickFromMapClick = onPickFromMapClick,
                        onDragStart = onDragStart,
                        onDragEnd = onDragEnd
                    )
                }
            }
        )
    }
}

/**
 * Composable for a button that allows picking locations from a map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The tooltip state is remembered under its own key and given maxShown = 1, and isAvailable
    // decides whether it may appear.
    val mapTooltipState = rememberToolTipState("_pick_from_map", maxShown = 1)
    // Showing runs in a LaunchedEffect, because show suspends and cannot be called directly during
    // composition.
    if (mapTooltipState.isAvailable) {
        // Keyed on Unit, the effect starts once when this branch enters composition. If
        // isAvailable turns false, the branch leaves composition and its coroutine is cancelled.
        LaunchedEffect(Unit) {
            mapTooltipState.show()
        }
    }
    // The tooltip sits below the centre of the map button, and its state is shared with the effect
    // above.
    TooltipBox(
        positionProvider = rememberBottomCenterTooltipPosition(),
        tooltip = DravaTecStopsSingletons.DestinationTooltipContent(),
        state = mapTooltipState,
        modifier = modifier
    ) {
        // The button content stays the anchor whether or not the tooltip is showing.
        MapButtonContent(onClick)
    }
}

/**
 * Builds a fixed 40dp tap target with a bounded ripple in the theme's map colour, and the 40dp
 * image fills it.
 */
@Composable
private fun MapButtonContent(onClick: () -> Unit) {
    // Clickable is applied after size, so the ripple and tap area cover exactly the 40dp box.
    Box(
        modifier = Modifier
            .testTag("sj_pick_from_map_button")
            .size(40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = AppTheme.colors.pickFromMapRipple),
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The content description comes from resources, so screen readers announce the action.
        Image(
            painter = painterResource(id = R.drawable.ic_map_24),
            contentDescription = stringResource(id = R.string.edit_journey_set_on_map),
            modifier = Modifier.size(40.dp)
        )
    }
}

/**
 * Composable for a button that triggers the 'add stop' action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    couldShowTooltip: () -> Boolean = { false },
    enabled: Boolean = true
) {
    // This state uses its own key, separate from the map tooltip, so each tooltip is counted on
    // its own.
    val addStopTooltipState = rememberToolTipState("_add_stop_", maxShown = 1)
    // The caller's predicate is checked on every composition, so the tooltip appears only on a
    // composition where the state is available and the predicate returns true.
    if (addStopTooltipState.isAvailable && couldShowTooltip()) {
        // Keyed on Unit, the effect does not restart while the condition stays true. It runs again
        // only if the condition goes false and later returns.
        LaunchedEffect(Unit) {
            addStopTooltipState.show()
        }
    }
    // The tooltip is anchored to the bottom end, unlike the map tooltip, which is centred.
    TooltipBox(
        positionProvider = rememberBottomEndTooltipPosition(),
        tooltip = DravaTecStopsSingletons.AddStopTooltipContent(),
        state = addStopTooltipState,
        modifier = modifier
    ) {
        // The enabled flag changes both the colours and clickability inside the content.
        AddButtonContent(enabled, onClick)
    }
}

/**
 * Picks the enabled or disabled colour pair and also forwards enabled, so taps on a disabled
 * button are ignored as well as shown greyed.
 */
@Composable
private fun AddButtonContent(enabled: Boolean, onClick: () -> Unit) {
    // The test tag is set here rather than taken from the caller's modifier, which applies to the
    // TooltipBox.
    BaseButton(
        modifier = Modifier.testTag("sj_add_stop"),
        background = if (enabled) AppTheme.colors.addStopBackground else AppTheme.colors.addStopBackgroundDisabled,
        contentColor = if (enabled) AppTheme.colors.addStopContent else AppTheme.colors.addStopContentDisabled,
        icon = R.drawable.ic_add_24,
        description = stringResource(R.string.setup_journey_add_stop),
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * Composable for a button that triggers the 'swap' action for stops.
 */
@Composable
fun SwapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // There is no disabled colour here, so enabled only affects whether taps are accepted.
    BaseButton(
        modifier = modifier.testTag("sj_swap_stops"),
        background = AppTheme.colors.stopActionBackground,
        contentColor = AppTheme.colors.swapIcon,
        icon = R.drawable.ic_swap_24,
        description = stringResource(R.string.setup_journey_swap_stops),
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * Composable for a button that triggers the 'delete' action for a stop.
 */
@Composable
fun DeleteButton(modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean = true) {
    // This uses the same neutral action background as swap, with the remove icon tint.
    BaseButton(
        modifier = modifier.testTag("sj_delete_stop"),
        background = AppTheme.colors.stopActionBackground,
        contentColor = AppTheme.colors.removeStopIcon,
        icon = R.drawable.ic_close_24,
        description = stringResource(R.string.setup_journey_remove_stop),
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * Base composable for buttons with customizable properties.
 */
@Composable
private fun BaseButton(
    modifier: Modifier = Modifier,
    background: Color,
    contentColor: Color,
    icon: Int,
    description: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Clip comes before clickable and background, so the ripple and fill follow the 12dp rounded
    // corners. The 12dp padding inside the 48dp size leaves 48 - 2 × 12 = 24dp for the icon.
    Icon(
        painter = painterResource(icon),
        contentDescription = description,
        modifier = modifier
            .testTag("sj_delete_stop")
            .clip(RoundedCornerShape(12.dp))
            .size(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(true),
                enabled = enabled,
                onClick = onClick
            )
            .background(background)
            .padding(12.dp),
        tint = contentColor
    )
}

/**
 * Composable function to display a column of buttons.
 */
@Composable
fun ButtonsColum(
    modifier: Modifier = Modifier,
    count: Int,
    couldAddStopTooltipCanBeShown: () -> Boolean,
    onAddStopClick: () -> Unit,
    onSwapClick: () -> Unit,
    onRemoveStopClick: (Int) -> Unit
) {
    // Buttons are spaced 8dp apart, the same gap as the stop list, so buttons line up row by row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With two or fewer stops, add and swap are shown together. Only this add button receives
        // the tooltip predicate.
        if (count <= 2) {
            AddButton(
                onClick = onAddStopClick,
                couldShowTooltip = couldAddStopTooltipCanBeShown
            )
            SwapButton(onClick = onSwapClick)
        } else {
            // With more stops, there is one button per stop. For example, a count of 3 gives add,
            // then delete(1) and delete(2), so the first stop has no delete button. Add becomes
            // disabled once count reaches 5, since 5 < 5 is false.
            repeat(count) { index ->
                if (index == 0) {
                    AddButton(
                        onClick = onAddStopClick,
                        enabled = count < 5
                    )
                } else {
                    DeleteButton(
                        onClick = { onRemoveStopClick(index) }
                    )
                }
            }
        }
    }
}
