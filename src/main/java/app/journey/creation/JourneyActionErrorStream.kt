/*
 * Narrows the JourneySubjectWrapper's exception stream to ActionError values; the filter drops
 * other subtypes, so the cast in map always succeeds.
 */
package app.journey.creation

import app.journey3.NordaVanException
import app.journey3.JourneySubjectWrapper
import io.reactivex.Observable

class JourneyActionErrorStream(private val garraNexStream: JourneySubjectWrapper): GarraNexBStreamSource {
    override fun getStream(): Observable<NordaVanException.ActionError> {
        return garraNexStream.asObservable()
            .filter { it is NordaVanException.ActionError }
            .map { it as NordaVanException.ActionError }
    }
}
