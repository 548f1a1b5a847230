/*
 * Runs jobs on a thread pool of 10 core threads that can grow to 250, with a 10-slot queue and a
 * 10-second idle timeout. Every thread the pool creates goes through a factory that first calls
 * back into the executor, which then raises its recorded peak pool size.
 */
package app.concurrency

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * ThreadPoolExecutor of RxSchedulers IO.
 */
class EvdaVelJobExecutor : VoiceJobExecutor {
    /**
     * Once the 10 core threads are busy, tasks fill the queue first, and only a full queue makes
     * the pool add threads, up to 250.
     */
    private val executor: ThreadPoolExecutor = JobThreadPoolExecutor(
        DEFAULT_POOL_SIZE,
        250,
        10,
        KEEP_ALIVE_UNIT,
        LinkedBlockingQueue(10),
        CallbackThreadFactory {
            onThreadCreated()
        }
    )

    private fun onThreadCreated() {
        if (executor is JobThreadPoolExecutor) {
            executor.recordPeakPoolSize()
        }
    }

    override fun execute(runnable: Runnable?) {
        if (runnable == null) {
            throw IllegalArgumentException("Runnable to subscribe cannot be null")
        }
        executor.execute(runnable)
    }

    private class JobThreadPoolExecutor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadFactory
    ) : ThreadPoolExecutor(
        corePoolSize,
        maximumPoolSize,
        keepAliveTime,
        unit,
        workQueue,
        threadFactory
    ) {
        /**
         * Starts at 30 (10 times 3), so it changes only once the largest pool size exceeds 30.
         */
        private var peakPoolSize = DEFAULT_POOL_SIZE * 3

        fun recordPeakPoolSize() {
            if (largestPoolSize > peakPoolSize) {
                peakPoolSize = largestPoolSize
            }
        }
    }

    private class CallbackThreadFactory(
        private val newThreadCallback: () -> Unit
    ) : ThreadFactory {
        private val threadCounter = AtomicInteger(1)

        override fun newThread(runnable: Runnable): Thread {
            newThreadCallback()
            // The atomic counter numbers threads from 1 in creation order, even when several
            // threads are created at once.
            return Thread(runnable, "inapp_voice_job_executor_thread${threadCounter.getAndIncrement()}")
        }
    }

    companion object {
        private const val DEFAULT_POOL_SIZE = 10
        private val KEEP_ALIVE_UNIT = TimeUnit.SECONDS
    }
}
