/*
 * Declares an action run against one journey id, as a Completable.
 */
package app.journey.creation

import io.reactivex.Completable

interface JourneyCommand {
    fun run(journeyIdentifier: String): Completable
}
