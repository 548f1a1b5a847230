/*
 * Contract for cancelling a journey's reservation, returning a Completable of the outcome.
 */
package app.journey.termination

import io.reactivex.Completable

interface CancelReservationUseCase {

    fun cancelReservation(journeyIdentifier: String) : Completable
}
