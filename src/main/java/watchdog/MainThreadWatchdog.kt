package watchdog

import android.os.Handler
import ek0.f
import io.opentelemetry.context.Context as c_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks main-thread responsiveness by posting an empty task and waiting; after five consecutive
 * misses it reports the main thread's stack.
 */
internal class MainThreadWatchdog(
    private val uiHandler: Handler,
    private val mainThread: Thread,
    private val instrumenter: f<Array<StackTraceElement>, Void>,
    private val pollDurationNs: Long
) : Runnable {
    /**
     * Uses the one-second default poll.
     */
    constructor(uiHandler: Handler, mainThread: Thread, instrumenter: f<Array<StackTraceElement>, Void>) : this(
        uiHandler,
        mainThread,
        instrumenter,
        oneSecondNanos
    )

    private val timeoutCount = AtomicInteger()

    companion object {
        private fun releaseLatch(latch: CountDownLatch) {
            latch.countDown()
        }
    }

    private fun reportStackTrace(stackTrace: Array<StackTraceElement>) {
        val context = instrumenter.g(c_2.current(), stackTrace)
        instrumenter.e(context, stackTrace, null, null)
    }

    override fun run() {
        // Create a fresh latch for each check
        val latch = CountDownLatch(1)

        // If the post is rejected, this check ends without counting a miss.
        val posted = uiHandler.post { releaseLatch(latch) }
        if (!posted) return

        try {
            // A release that arrives after the timeout is ignored; that check still counts as a
            // miss.
            val acquired = latch.await(pollDurationNs, TimeUnit.NANOSECONDS)
            if (acquired) {
                // UI thread responded within timeout; reset consecutive miss streak
                timeoutCount.set(0)
            } else {
                val missed = timeoutCount.incrementAndGet()
                // With the default poll, this means at least five seconds of waiting before a
                // report.
                if (missed >= 5) {
                    val stackTrace = mainThread.stackTrace
                    reportStackTrace(stackTrace)
                    // Reset the miss count after reporting
                    timeoutCount.set(0)
                }
                // If we haven't reached 5 yet, continue counting in the next iteration
            }
        } catch (e: InterruptedException) {
            // Exit gracefully if interrupted while waiting
        }
    }
}
