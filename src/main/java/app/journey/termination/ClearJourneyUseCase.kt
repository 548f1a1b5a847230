/*
 * Contract for clearing a journey's state, returning a Completable for the work.
 */
package app.journey.termination

import io.reactivex.Completable

interface ClearJourneyUseCase {

    fun clearJourney(journeyId: String): Completable
}
