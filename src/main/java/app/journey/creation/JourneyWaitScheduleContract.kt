/*
 * Declares setting a journey timeout; secondsToWait is null when the caller omits it.
 */
package app.journey.creation

import io.reactivex.Completable

interface JourneyWaitScheduleContract {
    fun execute(journeyId: String,  secondsToWait: Long? = null): Completable
}
