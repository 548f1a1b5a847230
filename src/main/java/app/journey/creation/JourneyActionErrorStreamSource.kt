/*
 * Declares a stream that carries only NordaVanException.ActionError values.
 */
package app.journey.creation

import app.journey3.NordaVanException
import io.reactivex.Observable

interface JourneyActionErrorStreamSource {
    fun getStream(): Observable<NordaVanException.ActionError>
}
