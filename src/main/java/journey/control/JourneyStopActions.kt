/*
 * Contract for stopping a journey, optionally with a dismissable error key.
 */
package journey.control

import io.reactivex.Completable

interface JourneyStopActions {
    fun stop(journeyId: String): Completable
    fun stopWithError(journeyId: String, dismissableErrorKey: String): Completable
}
