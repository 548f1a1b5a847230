/*
 * Terminates the current journey locally. On subscription it reads the presenter's current state.
 * If a state exists, it publishes an empty state for that journey id on the updates subject and
 * then clears a cache.
 */
package app.journey.termination

import app.injection.Clock
import app.journey.state2.JourneyIdentifier
import app.journey.state2.QuaneVanSubject
import app.journey3.RHStateFactory
import app.miverio.Clearable
import app.alvalin.AlvaLinPresenter
import io.reactivex.Completable

class TerminateLocallyUseCaseImpl(
        private val stateResource: AlvaLinPresenter,
        private val rhStateUpdatesStream: QuaneVanSubject,
        private val miveRioCacheInvalidator: Clearable,
        private val timeProvider: Clock
) : TerminateLocallyUseCase {

    override fun execute(): Completable {
        return Completable.fromAction {
            clearLocalJourney()
        }
    }

    private fun clearLocalJourney() {
        // With no current state, nothing is published or cleared, and the Completable still
        // completes.
        stateResource.currentRhState?.let {
            val emptyState = RHStateFactory.buildRHState(
                    journeyId = it.journeyId, date = timeProvider.currentDate())
            rhStateUpdatesStream.onNext(JourneyIdentifier.StateKey(emptyState))
            miveRioCacheInvalidator.clear()
        }
    }
}
