/*
 * One feedback choice under a rating option; its list of sub-options may be null.
 */
package rating4

data class RatingFeedback(
    val key: String,
    val message: String,
    val isPositiveFeedback: Boolean,
    val feedbackOptions: List<RatingFeedbackOption>?
)
