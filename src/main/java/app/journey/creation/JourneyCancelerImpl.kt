/*
 * Cancels a journey by giving the presenter an RH state update that holds the id and the CANCEL
 * operation; the Completable comes straight from updateStateFromData.
 */
package app.journey.creation

import app.journey3.JourneyOperation
import app.journey3.RHStateUpdateData
import app.alvalin.AlvaLinPresenter
import io.reactivex.Completable

class JourneyCancelerImpl(private val stateResource: AlvaLinPresenter): JourneyCanceler {
    override fun cancelJourney(journeyIdentifier: String): Completable {
        val stateUpdate = RHStateUpdateData(journeyId = journeyIdentifier, operation = JourneyOperation.CANCEL)
        return stateResource.updateStateFromData(stateUpdate)
    }
}
