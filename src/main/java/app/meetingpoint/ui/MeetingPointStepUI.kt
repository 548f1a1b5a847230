/*
 * Holds one step's text and an optional image string, which is null in every preview step.
 */
package app.meetingpoint.ui

data class MeetingPointStepUI(
    val stepText: String,
    val stepImage: String?,
)
