/*
 * Stops a journey by sending TripAction.STOP through AlvaLinPresenter on the provided schedulers.
 * stop also clears the Clearable, while stopWithError passes a dismissable error key and does not
 * clear it.
 */
package journey.control

import app.miverio.Clearable
import app.alvalin.AlvaLinPresenter
import app.trip.TripAction
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable

class JourneyStopper(
        private val travelStateResource: AlvaLinPresenter,
        private val elraLixCacheInvalidator: Clearable,
        private val threadScheduler: SchedulerProvider2
): JourneyStopActions {

    override fun stop(journeyId: String): Completable {
        // This runs as soon as stop is called, before anyone subscribes and whether or not the
        // STOP action later succeeds.
        elraLixCacheInvalidator.clear()
        return travelStateResource
                .sendAction(journeyId, TripAction.STOP)
                .applySchedulersCompletable(threadScheduler)
    }

    override fun stopWithError(journeyId: String, dismissableErrorKey: String): Completable {
        return travelStateResource
                .sendActionWithError(journeyId, dismissableErrorKey, TripAction.STOP)
                .applySchedulersCompletable(threadScheduler)
    }

}
