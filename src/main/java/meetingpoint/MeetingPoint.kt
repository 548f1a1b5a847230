/*
 * Plain immutable data for one meeting point, its optional images and its instruction steps.
 */
package meetingpoint

data class MeetingPoint(
    val id: String,
    val name: String,
    val loc: List<Double>,
    val title: String,
    val headerImageUrl: String?,
    val bottomImageUrl: String?,
    val instructions: List<MeetingPointInstruction>
)
