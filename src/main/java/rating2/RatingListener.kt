/*
 * Callback that fires when a rating is finished.
 */
package rating2

interface RatingListener {
    fun onRatingDone()
}
