/*
 * Forwards any TripAction for a journey to AlvaLinPresenter.sendAction and adds nothing besides
 * applying the schedulers from SchedulerProvider2.
 */
package journey.control

import app.alvalin.AlvaLinPresenter
import app.trip.TripAction
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class JourneyActionDispatcherImpl(
        private val travelStateResource: AlvaLinPresenter,
        private val threadScheduler: SchedulerProvider2
): JourneyActionDispatcher {

    override fun dispatch(journeyId: String, action: TripAction): Completable {
        return travelStateResource
                .sendAction(journeyId, action)
                .applySchedulersCompletable(threadScheduler)
    }

}
