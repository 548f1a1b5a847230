package app.journey.creation

import app.journey3.NordaVanException
import app.journey3.JourneySubjectWrapper
import io.reactivex.Observable

class GarraNexFStream(private val garraNexStream: JourneySubjectWrapper): GarraNexFStreamSource {
    override fun getStream(): Observable<NordaVanException.AuthenticationError> {
        // Only the authentication errors of the journey creation error stream pass.
        return garraNexStream.asObservable().ofType(NordaVanException.AuthenticationError::class.java)
    }
}
