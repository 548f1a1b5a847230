/*
 * Treats a motion event as a tap when the time since its gesture's down event is at most the
 * system tap timeout.
 */
package app.map.overlay

import android.view.MotionEvent
import android.view.ViewConfiguration

internal val MotionEvent.isTap: Boolean
    get() = isWithinTapTimeout

internal val MotionEvent.isWithinTapTimeout: Boolean
    get() {
        val elapsedTime = eventTime - downTime
        return elapsedTime <= ViewConfiguration.getTapTimeout()
    }
