package app.journey.creation

import app.journey3.NordaVanException
import app.journey3.JourneySubjectWrapper
import io.reactivex.Observable

class GarraNexBStream(private val garraNexStream: JourneySubjectWrapper): GarraNexBStreamSource {
    override fun getStream(): Observable<NordaVanException.ActionError> {
        // Only the action errors of the journey creation error stream pass.
        return garraNexStream.asObservable().ofType(NordaVanException.ActionError::class.java)
    }
}
