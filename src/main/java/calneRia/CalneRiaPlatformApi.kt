/*
 * Updates the platform for a journey; CallContextService ignores its failures.
 */
package calneRia

import io.reactivex.Completable

interface CalneRiaPlatformApi {
    fun updateCalneRiaPlatform(journeyId: String): Completable
}
