package app.counteroffer.feed

import viewstate.ViewState

/**
 * The counter offer feed's saved state, kept per journey.
 */
sealed interface CounterOfferFeedState : ViewState

/**
 * The last message of the feed: the rider's own offer or the driver offer they accepted.
 */
data class CounterOfferFeedMessage(val journeyId: String, val message: String) : CounterOfferFeedState
