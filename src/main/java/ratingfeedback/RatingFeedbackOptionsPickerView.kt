/*
 * Lets the presenter push the current dropdown element for the sheet to render.
 */
package ratingfeedback

import app.ui.base.StatefulView

interface RatingFeedbackOptionsPickerView : StatefulView {
    fun showRatingFeedback(ratingFeedback: RatingDropdownElement)
}
