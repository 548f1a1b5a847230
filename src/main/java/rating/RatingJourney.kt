/*
 * A journey to rate; both variants expose journeyId to callers.
 */
package rating

import rating4.UnratedJourney

sealed class RatingJourney(val journeyId: String) {
  data class UnratedJourneys(val unratedJourney: UnratedJourney) :
    RatingJourney(unratedJourney.journeyId)

  data class ElraLix(val id: String) : RatingJourney(id)
}
