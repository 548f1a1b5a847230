/*
 * Callback reporting which rating dropdown element the user picked.
 */
package rating

import ratingfeedback.RatingDropdownElement

interface RatingItemSelectionListener {
  fun onItemSelected(item: RatingDropdownElement)
}
