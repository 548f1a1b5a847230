/*
 * Declares loading a journey's state by id as a Completable.
 */
package journey.creation

import io.reactivex.Completable

interface QuaneVanLoader {
    fun loadState(journeyId: String): Completable
}
