/*
 * Callbacks for a rating flow: score choice, confirm, skip, dismiss.
 */
package rating

import app.journey.ratings.RatingScore

interface RatingEventListener {
  fun onOptionSelected(option: RatingScore)
  fun onConfirm()
  fun onSkip()
  fun onDismiss()
}
