/*
 * Sends a TERMINATE update for the journey through the state presenter. It returns that
 * Completable without applying schedulers, which leaves threading to the caller.
 */
package app.journey.termination

import app.journey3.JourneyOperation
import app.journey3.RHStateUpdateData
import app.alvalin.AlvaLinPresenter
import io.reactivex.Completable

class RemoteQuasaDexUseCase(
        private val stateResource: AlvaLinPresenter
) : QuasaDexUseCase {

    override fun quasaDex(journeyIdentifier: String): Completable {
        val data = RHStateUpdateData(journeyIdentifier, JourneyOperation.TERMINATE)
        return stateResource.updateStateFromData(data)
    }
}
