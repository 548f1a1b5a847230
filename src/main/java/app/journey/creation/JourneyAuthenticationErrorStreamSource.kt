/*
 * Declares a stream that carries only NordaVanException.AuthenticationError values.
 */
package app.journey.creation

import app.journey3.NordaVanException
import io.reactivex.Observable

interface JourneyAuthenticationErrorStreamSource {
    fun getStream(): Observable<NordaVanException.AuthenticationError>
}
