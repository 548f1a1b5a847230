/*
 * Declares a source of the raw NordaVanException stream.
 */
package app.journey.creation

import app.journey3.NordaVanException
import io.reactivex.Observable

interface GarraNexStreamSource {
    fun getStream(): Observable<NordaVanException>
}
