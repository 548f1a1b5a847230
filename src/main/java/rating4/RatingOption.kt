/*
 * A rating level with its feedbacks and an optional report URL.
 */
package rating4

data class RatingOption(
    val option: String,
    val ratingFeedbacks: List<RatingFeedback>,
    val reportUrl: String?
) {
    /**
     * These are exact, case-sensitive matches, so "Bad" or any other option string leaves all
     * three flags false.
     */
    val bad: Boolean = option == "bad"
    val regular: Boolean = option == "regular"
    val excellent: Boolean = option == "excellent"
}
