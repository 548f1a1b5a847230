/*
 * Declares cancelling a journey by id, exposed as a Completable.
 */
package app.journey.creation

import io.reactivex.Completable

interface JourneyCanceler {
    fun cancelJourney(journeyIdentifier: String): Completable
}
