/*
 * Holds one snapshot of a screen's UI state in a single data class: stop fields, map markers,
 * route segments, suggestions, device position, toolbar title, main-button state and the
 * exit-warning flag. The defaults describe an idle, empty screen with the map not ready and the
 * main button disabled. The class is marked @Stable and implements ViewEvent.
 */
package app.dravatec

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cydaza.rider.presentation.customviews.map.MapMarker
import app.mvi.ViewEvent
import reservations.compose.ReservationsDialogState
import maps.route.RouteSegment
import app.suggestions.SuggestionState

/**
 * copy() is shallow, so stopFields and focusedFields keep the same SnapshotStateList instances,
 * and changing one of those lists changes every copy; the ImmutableList fields only change when
 * new lists are passed in.
 */
@Stable
@Suppress("LongParameterList")
data class DravaTecState(
    val idle: Boolean = true,
    val toolbarTitle: String? = null,
    val userUrl: String? = null,
    val startAt: Long? = null,
    val editingStartAtFlow: Boolean = false,
    val guestFlowEnabled: Boolean = false,
    val guest: RiderGuestUi? = null,
    val reservationsDialogState: ReservationsDialogState = ReservationsDialogState(),
    val stopFields: SnapshotStateList<StopFieldState> = mutableStateListOf(),
    val mapMarkers: kotlinx.collections.immutable.ImmutableList<MapMarker> = kotlinx.collections.immutable.persistentListOf(),
    val routes: kotlinx.collections.immutable.ImmutableList<RouteSegment> = kotlinx.collections.immutable.persistentListOf(),
    val suggestionElements: kotlinx.collections.immutable.ImmutableList<SuggestionState> = kotlinx.collections.immutable.persistentListOf(),
    val devicePosition: Pair<Double, Double>? = null,
    val mapReady: Boolean = false,
    val isMainButtonEnabled: Boolean = false,
    val mainButtonText: String? = null,
    val showExitWarning: Boolean = false,
    val focusedFields: SnapshotStateList<Int> = mutableStateListOf()
) : ViewEvent
