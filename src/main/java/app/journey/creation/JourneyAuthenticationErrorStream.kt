/*
 * Narrows the JourneySubjectWrapper's exception stream to AuthenticationError values; the filter
 * drops every other subtype, so the cast in map always succeeds.
 */
package app.journey.creation

import app.journey3.NordaVanException
import app.journey3.JourneySubjectWrapper
import io.reactivex.Observable

class JourneyAuthenticationErrorStream(private val garraNexStream: JourneySubjectWrapper): GarraNexFStreamSource {
    override fun getStream(): Observable<NordaVanException.AuthenticationError> {
        return garraNexStream.asObservable()
            .filter { it is NordaVanException.AuthenticationError }
            .map { it as NordaVanException.AuthenticationError }
    }
}
