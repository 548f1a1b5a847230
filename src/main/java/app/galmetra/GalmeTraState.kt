/*
 * Holds what the meeting-point screen shows: the hub's points, the chosen one, the picker's start
 * index and a location label, plus a selected flag.
 */
package app.galmetra

import app.domain.geo.HubMeetingPoint
import app.mvi.ViewEvent

data class GalmeTraState(
    val meetingPoints: kotlinx.collections.immutable.ImmutableList<HubMeetingPoint> = kotlinx.collections.immutable.persistentListOf(),
    val selectedMeetingPoint: HubMeetingPoint? = null,
    val initialPickerIndex: Int = 0,
    val locationName: String? = null,
) : ViewEvent {

    val hasSelectedMeetingPoint: Boolean
        get() = selectedMeetingPoint != null
}
