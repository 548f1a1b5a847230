/*
 * Shows an optional location title, a fixed description, a scrolling picker over the state's
 * meeting points and two buttons for instructions and confirmation. When the picker stops
 * scrolling, the index it rests on is turned into a meeting point and passed to
 * updatedGalmeTraSelect through a chain of small flow and collector classes. Button clicks go
 * straight to the caller's lambdas. Both buttons are enabled only when the state reports a
 * selected meeting point.
 */
package app.galmetra.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.domain.geo.HubMeetingPoint
import app.galmetra.GalmeTraState
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import kotlinx.coroutines.flow.distinctUntilChanged as m
import kotlinx.coroutines.flow.buffer as o
import picker.Picker
import picker.PickerState
import picker.rememberPickerState
import semantics.setSelectedValue
import theme3.CydazaThemeAccess

@Composable
fun GalmeTraScreen(
    modifier: Modifier = Modifier,
    state: GalmeTraState,
    onSeeIndicationsClick: () -> Unit,
    onConfirmClick: () -> Unit,
    updatedGalmeTraSelect: (HubMeetingPoint) -> Unit
) {
    // The running effect reads this State at every emission, so a new selection lambda passed on
    // recomposition is used at once without restarting the collection keyed on the picker.
    val onSelect = rememberUpdatedState(updatedGalmeTraSelect)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(CydazaThemeAccess.colors.background)
            .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and its 24dp spacer are left out together when locationName is null or blank,
        // so the description then sits just 4dp below the top.
        if (state.locationName.isNotNullOrBlank()) {
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                modifier = Modifier
                    .testTag("mpp_picker_title")
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(horizontal = 16.dp),
                text = state.locationName.orEmpty(),
                color = CydazaThemeAccess.colors.textPrimary,
                style = CydazaThemeAccess.typography.heading
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.pick_meeting_point_description),
            color = CydazaThemeAccess.colors.textSecondary,
            style = CydazaThemeAccess.typography.body
        )

        // Built from the meeting point list and the index the picker should start on.
        val picker: PickerState = rememberPickerState(
            state.meetingPoints,
            state.initialPickerIndex
        )

        // Reports the meeting point at the picker's index whenever scrolling stops
        LaunchedEffect(picker) {
            // snapshotFlow emits isScrolling whenever it changes, SnapshotBooleanFlow drops true,
            // SelectedIndexFlow swaps each false for picker.index, m skips an index equal to the
            // previous one and o(1) lets one index wait while the callback runs. Example: stopping
            // on 2 reports point 2, stopping on 2 again reports nothing, stopping on 5 reports
            // point 5. If the picker is idle when the effect starts, the first false reports the
            // starting index.
            SelectedIndexFlow(SnapshotBooleanFlow(snapshotFlow { picker.isScrolling }), picker)
                .m()
                .o(1)
                .collect(MeetingPointIndexCollector(state, onSelect))
        }

        // The 180dp height fits exactly three 60dp rows from MeetingPointItem; count ties the row
        // indexes to meetingPoints.
        Picker(
            modifier = Modifier
                .testTag("mpp_picker")
                .fillMaxWidth()
                .height(180.dp)
                .align(Alignment.CenterHorizontally)
                .semantics {
                    // Accessibility services get the selected meeting point's name as the selected
                    // value; nothing is set while no point is selected.
                    applyMeetingPointSemantics(state, this)
                },
            count = state.meetingPoints.size,
            state = picker
        ) { index ->
            MeetingPointItem(state, index)
        }

        TertiaryButton(
            modifier = Modifier
                .testTag("mpp_instructions_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.hubs_instructions_open_button_title),
            onClick = onSeeIndicationsClick,
            enabled = state.hasSelectedMeetingPoint
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Never shows a loading state, whatever the confirmation does.
        PrimaryButton(
            modifier = Modifier
                .testTag("mpp_confirm_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.pick_meeting_point_button_title),
            onClick = onConfirmClick,
            enabled = state.hasSelectedMeetingPoint,
            loading = false
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

private fun applyMeetingPointSemantics(
    state: GalmeTraState,
    semantics: SemanticsPropertyReceiver
) {
    state.selectedMeetingPoint?.let { semantics.setSelectedValue(it.name) }
}

/**
 * Each row is a fixed 60dp high, which the picker's height depends on; the index must be valid for
 * meetingPoints.
 */
@Composable
private fun BoxScope.MeetingPointItem(state: GalmeTraState, index: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        // Long names are cut to one line with an ellipsis so every row keeps the same height.
        Text(
            modifier = Modifier.testTag("mpp_meeting_point_$index"),
            text = state.meetingPoints[index].name,
            color = CydazaThemeAccess.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CydazaThemeAccess.typography.label
        )
    }
}
