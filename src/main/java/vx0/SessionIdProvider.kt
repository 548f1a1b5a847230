package vx0

import java.util.UUID

/**
 * The id of the current app session for the messaging analytics: made once per process, so every
 * event tracked while the app runs carries the same session id.
 */
object SessionIdProvider {
    private val id: String by lazy { UUID.randomUUID().toString() }

    fun sessionId(): String = id
}
