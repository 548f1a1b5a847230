package unnamed

import ratingfeedback.RatingDropdownElement

/**
 * Told which rating dropdown (a feedback reason with its options) was tapped.
 */
interface DropdownListener {
    fun onDropdownClicked(element: RatingDropdownElement)
}
