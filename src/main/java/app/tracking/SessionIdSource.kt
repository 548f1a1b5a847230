/*
 * Provides the session id both as a stream and as a snapshot.
 */
package app.tracking

import io.reactivex.Observable as r_2

interface SessionIdSource {

    fun observeSessionId(): r_2<String>

    fun sessionId(): String
}
