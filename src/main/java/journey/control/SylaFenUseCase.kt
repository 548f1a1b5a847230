/*
 * Cancels a journey in two steps: it sends RIDER_CANCEL, then waits for the first CANCELLED state
 * and sends TERMINATE. Errors from TERMINATE are dropped, so the result completes once the cancel
 * succeeded and a cancelled state arrived.
 */
package journey.control

import app.journey.state.AsState
import app.journey.state.AsStateName
import app.alvalin.AlvaLinPresenter
import app.trip.TripAction
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable
import io.reactivex.Observable as r_2

class SylaFenUseCase(
        private val travelStateResource: AlvaLinPresenter,
        private val threadScheduler: SchedulerProvider2
): JourneyCanceller {

    override fun cancel(journeyId: String): Completable {
        return travelStateResource
                .sendAction(journeyId, TripAction.RIDER_CANCEL)
                .andThen(
                    firstCancelledState().flatMapCompletable {
                        travelStateResource
                            .sendAction(journeyId, TripAction.TERMINATE)
                            .onErrorComplete()
                    }
                )
                .applySchedulersCompletable(threadScheduler)
    }

    /**
     * andThen subscribes to this flow only after RIDER_CANCEL completes.
     */
    private fun firstCancelledState(): r_2<AsState> =
            travelStateResource
                    .getAsStateFlow()
                    .filter { state -> state.stateName == AsStateName.CANCELLED }
                    .take(1)

}
