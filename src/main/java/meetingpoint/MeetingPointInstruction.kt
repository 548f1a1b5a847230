/*
 * One instruction step, made of its text and an optional image URL.
 */
package meetingpoint

data class MeetingPointInstruction(
    val stepText: String,
    val imageUrl: String?
)
