package app.journey.state2

/**
 * An explanation the server sends once when the journey changes course (hire oob
 * "transition_info_v2"); the id marks it as shown.
 */
data class TransitionInfo(
    val id: String,
    val title: String,
    val description: String,
)
