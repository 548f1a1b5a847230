/*
 * Rating navigation: open the comment editor, or show the feedback picker and report its choice
 * through onSendClick.
 */
package app.journey.ratings

import ratingfeedback.RatingDropdownElement

interface RatingNavigation {
    fun openAddComment(comment: String?)
    fun showRatingFeedback(
        ratingFeedback: RatingDropdownElement,
        journeyId: String,
        rating: String,
        comment: String?,
        onSendClick: (RatingDropdownElement) -> Unit
    )
}
