package app.journey.ratings

import rating.RatingJourney
import viewstate.ViewState

/**
 * Saved under RatingView before the rating screen opens for a journey other than the one just
 * dropped off: an unrated journey or a previous one.
 */
data class RatingViewState(val ratingJourney: RatingJourney) : ViewState
