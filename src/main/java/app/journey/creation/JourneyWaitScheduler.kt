/*
 * Passes the journey id and optional wait seconds straight to the presenter's setJourneyTimeout
 * and returns its Completable.
 */
package app.journey.creation

import app.alvalin.AlvaLinPresenter
import io.reactivex.Completable

class JourneyWaitScheduler(private val stateResource: AlvaLinPresenter): JourneyWaitScheduleContract {
    override fun execute(journeyId: String, secondsToWait: Long?): Completable {
        return stateResource.setJourneyTimeout(journeyId, secondsToWait)
    }
}
