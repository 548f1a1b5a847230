/*
 * Decides whether a session has timed out after inactivity in the background. App-state callbacks
 * move the state, and markForeground records the time of activity. isTimedOut compares the elapsed
 * nanoseconds with the timeout unless the state is fully foreground.
 */
package app.session.timer

import app.session.SessionConfig
import appstate.AppStateListener
import kotlin.time.Duration
import io.opentelemetry.sdk.common.Clock as c_2

class SessionTimer(
    private val clock: c_2,
    private val sessionBackgroundInactivityTimeout: Duration,
) : AppStateListener {
    enum class SessionState2 {
        FOREGROUND,
        BACKGROUND,
        TRANSITIONING_TO_FOREGROUND,
    }

    constructor(sessionConfig: SessionConfig) : this(
        clock = c_2.getDefault(),
        sessionBackgroundInactivityTimeout = sessionConfig.backgroundInactivityTimeout,
    )

    @Volatile
    private var lastActiveNanos = 0L

    @Volatile
    private var state = SessionState2.FOREGROUND

    /**
     * This does not reset the clock by itself; until markForeground runs, isTimedOut still
     * measures from the last recorded activity.
     */
    override fun onForeground() { state = SessionState2.TRANSITIONING_TO_FOREGROUND }

    override fun onBackground() { state = SessionState2.BACKGROUND }

    fun markForeground() {
        lastActiveNanos = clock.nanoTime()
        if (state == SessionState2.TRANSITIONING_TO_FOREGROUND) state = SessionState2.FOREGROUND
    }

    val isTimedOut: Boolean
        get() {
            if (state == SessionState2.FOREGROUND) return false
            // With a 30-minute timeout, going to the background 31 minutes after the last
            // markForeground gives true.
            return clock.nanoTime() - lastActiveNanos >= sessionBackgroundInactivityTimeout.inWholeNanoseconds
        }
}
