/*
 * Contract for the quasaDex action on a journey, returning a Completable.
 */
package app.journey.termination

import io.reactivex.Completable

interface QuasaDexUseCase {
    fun quasaDex(journeyIdentifier: String): Completable
}
