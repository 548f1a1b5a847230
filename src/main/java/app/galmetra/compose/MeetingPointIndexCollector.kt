/*
 * Looks up the meeting point for each emitted index and hands it to the callback currently held in
 * the State; the index must lie within meetingPoints.
 */
package app.galmetra.compose

import androidx.compose.runtime.State
import app.domain.geo.HubMeetingPoint
import app.galmetra.GalmeTraState
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingPointIndexCollector(
    private val state: GalmeTraState,
    private val selectCallback: State<(HubMeetingPoint) -> Unit>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        selectCallback.value(state.meetingPoints[value])
    }
}
