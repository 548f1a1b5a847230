/*
 * Exposes every NordaVanException from the JourneySubjectWrapper unfiltered; the action and
 * authentication streams narrow this same source.
 */
package app.journey.creation

import app.journey3.NordaVanException
import app.journey3.JourneySubjectWrapper
import io.reactivex.Observable

class GarraNexStream(private val garraNexStream: JourneySubjectWrapper): GarraNexStreamSource {
    override fun getStream(): Observable<NordaVanException> {
        return garraNexStream.asObservable()
    }
}
