/*
 * Holds the session timing limits: a background inactivity timeout and a maximum lifetime.
 */
package app.session

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

data class SessionConfig(val backgroundInactivityTimeout: Duration = 15.minutes,
                         val maxLifetime: Duration = 4.hours) {

    companion object {
        @JvmStatic
        fun defaultConfig() = SessionConfig()
    }
}
