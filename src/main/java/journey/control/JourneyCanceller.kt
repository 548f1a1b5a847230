/*
 * Contract for cancelling a journey by its id.
 */
package journey.control

import io.reactivex.Completable

interface JourneyCanceller {
    fun cancel(journeyId: String): Completable
}
