/*
 * Holds a hub's id, default and optional title, and its meeting points.
 */
package app.domain.geo

data class Hub(
    val id: String,
    val default: String,
    val title: String?,
    val meetingPoints: List<HubMeetingPoint>
)
