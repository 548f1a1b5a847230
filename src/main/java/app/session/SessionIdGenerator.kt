/*
 * Creates random session ids in the OpenTelemetry trace id format.
 */
package app.session

import java.security.SecureRandom
import io.opentelemetry.api.trace.TraceId as IdFormat

interface SessionIdGenerator {
    fun generateId(): String

    object Default : SessionIdGenerator {
        private val random = SecureRandom()

        override fun generateId(): String {
            // Two random 64-bit values are written as one 128-bit id in 32 lowercase hex
            // characters.
            return IdFormat.fromLongs(random.nextLong(), random.nextLong())
        }
    }
}
