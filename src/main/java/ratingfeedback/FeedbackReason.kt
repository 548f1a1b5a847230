/*
 * Models a feedback reason as either a selectable chip or a dropdown of chip choices, each with a
 * key and display text.
 */
package ratingfeedback

sealed class FeedbackReason(open val key: String, open val text: String) {
    data class DropDown(
        override val key: String,
        override val text: String,
        val choices: kotlinx.collections.immutable.ImmutableList<Chip>,
    ) : FeedbackReason(key, text)

    data class Chip(
        override val key: String,
        override val text: String,
        val positive: Boolean,
    ) : FeedbackReason(key, text)
}
