/*
 * Collects runnables posted from any thread and hands them in batches to one background thread.
 * The hand-off is driven by a main-looper timer that starts at construction and re-arms itself
 * after every drain.
 */
package app.periodic

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaskDispatcher {
    private val dispatcher = MainThreadDispatcher()

    fun post(runnable: Runnable) = dispatcher.enqueue(runnable)

    init {
        // Drains once now and arms the first delayed drain. Without this call, posted tasks would
        // stay queued forever.
        dispatcher.run()
    }

    /**
     * Every 10 seconds, all pending tasks are fired to the worker.
     * A concurrent queue is the intermediary between callers and the worker pool.
     */
    class MainThreadDispatcher : Runnable {
        private val pendingTasks = ConcurrentLinkedQueue<Runnable>()
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Core size 0, max size 1, and an unbounded queue, so tasks run one at a time in
         * submission order. The idle thread exits after 30 seconds.
         */
        private val workerPool = ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())

        fun drainPending() {
            while (!pendingTasks.isEmpty()) {
                workerPool.execute(pendingTasks.poll())
            }
        }

        fun enqueue(runnable: Runnable) {
            pendingTasks.add(runnable)
        }

        fun scheduleDrain() {
            // Posts this object to the main looper, so run drains again and then re-arms the
            // timer.
            mainHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(10))
        }

        override fun run() {
            drainPending()
            scheduleDrain()
        }

        companion object
    }
}
