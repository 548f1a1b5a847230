/*
 * Acts as a bound callable reference to TimeoutMonitor.onTimeoutStep(Boolean). On a timeout it
 * increments the counter stored under startTimeKey and finishes the monitor. Otherwise, unless a
 * finished report was already sent, it sends a report with the time elapsed since the session
 * started, or null when there is no session.
 */
package com.alvotia.internal

import android.os.SystemClock
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeoutStepHandler(
    receiver: Any,
) : FunctionReferenceImpl(1, receiver, TimeoutMonitor::class.java, "onTimeoutStep", "onTimeoutStep(Z)V", 0), (Boolean) -> Unit {
    override fun invoke(timedOut: Boolean) {
        val receiver = receiver as TimeoutMonitor
        if (timedOut) {
            val s = TimeoutMonitor.startTimeKey
            val l = PreferenceStore.readLong(s)
            // A missing value counts as 0, so the first timeout stores 1.
            PreferenceStore.writeSecure(s, (l ?: 0L) + 1L)
            receiver.finish(Category2.CategoryTertiary)
        } else if (!receiver.sentFinished) {
            receiver.sendReport(
                Category2.CategoryQuaternary,
                receiver.session?.let { SystemClock.elapsedRealtime() - it.startMillis },
            )
        }
    }
}
