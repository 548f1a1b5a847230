/*
 * Rating payload for one journey: a score held as text, a comment and reason strings.
 */
package rating4

data class JourneyRating(
    val journeyId: String,
    val ratingScore: String,
    val comment: String,
    val reasons: List<String>
)
