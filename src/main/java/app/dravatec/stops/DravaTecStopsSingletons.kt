/*
 * Holds the composable lambdas shared by the stop list UI: two tooltip bodies built with
 * arrowTooltip, and two preview hosts that render DravaTecStops with fixed stop lists. The tooltip
 * lambdas are private top-level values exposed only through extension functions on
 * DravaTecStopsSingletons, so each call returns the same stored lambda rather than building a new
 * one.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dravatec.stops

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.imageloader.dpToPxInt
import app.dravatec.StopFieldState
import app.tooltip.arrowTooltip
import com.cydaza.rider.R

/** Composable lambdas shared by DravaTecStops: tooltip contents and stop list previews. */
internal object DravaTecStopsSingletons

/**
 * The text is read from a string resource during composition; no arrow is drawn, yet an offset of
 * -2 dp in pixels is still passed, and the message sits at the top end.
 */
private val addStopTooltipLambda: @Composable TooltipScope.() -> Unit = {
    val message = stringResource(R.string.setup_journey_add_stop)
    arrowTooltip(
        messageText = message,
        withArrow = false,
        arrowOffset = (-2).dpToPxInt(),
        messageAlign = Alignment.TopEnd,
        textAlign = TextAlign.Center,
        paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    )
}

/**
 * Same styling as the add-stop tooltip, but centred at the top and with no explicit arrow offset,
 * so arrowTooltip's default applies.
 */
private val destinationTooltipLambda: @Composable TooltipScope.() -> Unit = {
    val message = stringResource(R.string.edit_journey_set_destination_on_map)
    arrowTooltip(
        messageText = message,
        withArrow = false,
        messageAlign = Alignment.TopCenter,
        textAlign = TextAlign.Center,
        paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    )
}

/**
 * Preview with two stops whose callbacks are all no-ops; remember keeps the list across
 * recompositions.
 */
internal val stopsListPreviewTwoLambda: @Composable () -> Unit = {
    DravaTecStops(
        stops = remember { mutableStateListOf(
            StopFieldState("1", TextFieldValue("Title 1")),
            StopFieldState("2", TextFieldValue("Title 2")),
        ) },
        onStopTextUpdate = { _, _ -> },
        onAddStopClick = { },
        onSwapClick = { },
        onPickFromMapClick = { },
        onRemoveStopClick = { },
        onStopsPositionChange = { _, _ -> },
        onStopClickToEdit = { },
        onStopFocusChange = { _, _ -> },
        onDragStart = { },
        onDragEnd = { },
    )
}

/**
 * Same as the two-stop preview plus a third stop with id "3".
 */
internal val stopsListPreviewThreeLambda: @Composable () -> Unit = {
    DravaTecStops(
        stops = remember { mutableStateListOf(
            StopFieldState("1", TextFieldValue("Title 1")),
            StopFieldState("2", TextFieldValue("Title 2")),
            StopFieldState("3", TextFieldValue("Title 3")),
        ) },
        onStopTextUpdate = { _, _ -> },
        onAddStopClick = { },
        onSwapClick = { },
        onPickFromMapClick = { },
        onRemoveStopClick = { },
        onStopsPositionChange = { _, _ -> },
        onStopClickToEdit = { },
        onStopFocusChange = { _, _ -> },
        onDragStart = { },
        onDragEnd = { },
    )
}

/**
 * Both accessors return the stored lambda, so callers get an identical instance each time.
 */
internal fun DravaTecStopsSingletons.AddStopTooltipContent(): @Composable TooltipScope.() -> Unit = addStopTooltipLambda
internal fun DravaTecStopsSingletons.DestinationTooltipContent(): @Composable TooltipScope.() -> Unit = destinationTooltipLambda
