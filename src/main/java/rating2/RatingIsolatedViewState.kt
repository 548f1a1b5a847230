/*
 * Immutable snapshot of a journey rating's origin, service type and stop count.
 */
package rating2

import rating.RatingJourney
import viewstate.ViewState

data class RatingIsolatedViewState(
    val ratingOrigin: RatingJourney,
    val serviceType: String,
    val stopNumber: Int
) : ViewState
