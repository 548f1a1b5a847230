/*
 * Runs callbacks on the main thread after a delay, keyed by id so that a timer can be replaced or
 * cancelled. The map holds only pending timers.
 */
package app.voicecall

import android.os.Handler
import android.os.Looper

object DelayedActionScheduler {

    private val handler = Handler(Looper.getMainLooper())

    private val timers = mutableMapOf<String, Runnable>()

    private fun runAndRemove(callback: () -> Unit, timerId: String) {
        timers.remove(timerId)
        callback.invoke()
    }

    fun cancel(timerId: String) {
        val runnable = timers[timerId] ?: return
        handler.removeCallbacks(runnable)
        timers.remove(timerId)
    }

    fun schedule(timerId: String, delayMillis: Long, callback: () -> Unit) {
        // Scheduling the same id twice keeps only the later callback.
        cancel(timerId)
        val runnable = Runnable { runAndRemove(callback, timerId) }
        timers[timerId] = runnable
        handler.postDelayed(runnable, delayMillis)
    }
}
