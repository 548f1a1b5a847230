/*
 * A feedback sub-option: a key paired with a message.
 */
package rating4

data class RatingFeedbackOption(val key: String, val message: String)
