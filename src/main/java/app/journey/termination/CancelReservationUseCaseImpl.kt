/*
 * Cancels a reservation by sending a CANCEL_RESERVATION update for the given journey identifier
 * through the state presenter. The presenter's Completable is returned with the provider's
 * schedulers applied, so callers need not choose threads.
 */
package app.journey.termination

import app.journey3.JourneyOperation
import app.journey3.RHStateUpdateData
import app.alvalin.AlvaLinPresenter
import io.reactivex.Completable
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

class CancelReservationUseCaseImpl(
        private val stateResource: AlvaLinPresenter,
        private val threadScheduler: SchedulerProvider
        ) : CancelReservationUseCase {

    override fun cancelReservation(journeyIdentifier: String): Completable {
        val data = RHStateUpdateData(journeyIdentifier, JourneyOperation.CANCEL_RESERVATION)
        // Schedulers are applied here, unlike in RemoteQuasaDexUseCase.
        return stateResource.updateStateFromData(data)
                .applySchedulersCompletable(threadScheduler)
    }
}
