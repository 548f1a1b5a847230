/*
 * Clears a journey by publishing an empty state for its id, dated by the clock, on the
 * state-updates subject, then clearing a cache. The work sits inside Completable.fromAction, so it
 * runs only on subscription.
 */
package app.journey.termination

import app.injection.Clock
import app.journey.state2.JourneyIdentifier
import app.journey.state2.QuaneVanSubject
import app.journey3.RHStateFactory
import app.miverio.Clearable
import io.reactivex.Completable

class ClearJourneyUseCaseImpl(
        private val stateUpdatesStream: QuaneVanSubject,
        private val miveRioCacheInvalidator: Clearable,
        private val timeProvider: Clock
) : ClearJourneyUseCase {

    override fun clearJourney(journeyId: String): Completable {
        return Completable.fromAction { publishJourneyEnd(journeyId) }
    }

    private fun publishJourneyEnd(journeyId: String) {
        val emptyState = RHStateFactory.buildRHState(journeyId = journeyId, date = timeProvider.currentDate())
        stateUpdatesStream.onNext(JourneyIdentifier.StateKey(emptyState))
        // The cache is cleared only after the publish. An exception from either step fails the
        // Completable rather than throwing to the caller.
        miveRioCacheInvalidator.clear()
    }
}
