/*
 * Payload for a blocking match request: a journey id and the selected tag strings.
 */
package rating4

data class DriverBlockingMatchRequest(
    val journeyId: String,
    val selectedTags: List<String>
)
