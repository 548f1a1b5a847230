package journey.control

import wl0.Completable

interface JourneyStopActions {
    fun stop(journeyId: String): Completable
    /**
     * Same STOP action, but carries a key for an error the user can dismiss.
     */
    fun stopWithError(journeyId: String, dismissableErrorKey: String): Completable
}
