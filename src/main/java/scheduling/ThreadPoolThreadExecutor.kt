/*
 * Runs submitted work on a named thread pool and reports growing backlogs through the supplied
 * warning callback. After every task, afterExecute calls checkQueueSize, which reads a fresh
 * PoolStatus snapshot and may raise the warning threshold.
 */
package scheduling

import com.cydaza.reactive.executor.QueueSizeWarningException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolThreadExecutor(
    private val warningLogger: (QueueSizeWarningException) -> Unit
) : ThreadExecutor {
    /**
     * Starts at 20 and only rises; it is never lowered when the queue drains.
     */
    private var queueWarningThreshold = 20

    /**
     * Five core threads, ten maximum, ten seconds keep-alive; the LinkedBlockingQueue has no
     * capacity bound, so tasks queue rather than start threads past the core five.
     */
    private val threadPool =
        LoggingThreadPoolExecutor(
            5, 10, 10, KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(),
            NamedThreadFactory()
        ) { checkQueueSize() }

    // Reports a warning each time the queue grows 10 tasks past the last reported threshold
    @Synchronized
    private fun checkQueueSize() {
        // Synchronized because worker threads call this concurrently. Example: threshold 20, queue
        // 21 warns and sets 30; queue 25 stays quiet; queue 55 warns but sets only 40, so the next
        // check warns again.
        val poolStatus = poolStatus
        if (poolStatus.queueTaskSize > queueWarningThreshold) {
            queueWarningThreshold += 10
            warningLogger.invoke(QueueSizeWarningException(poolStatus.queueTaskSize))
        }
    }

    /**
     * Each read builds a new snapshot, and the three counts are read one after another rather than
     * together.
     */
    override val poolStatus: PoolStatus
        get() = PoolStatus(
            threadPool.poolSize,
            threadPool.activeCount,
            threadPool.queue.size
        )

    /* INTERNAL CLASSES */
    class LoggingThreadPoolExecutor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadFactory,
        private val logger: () -> Unit
    ) :
        ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            threadFactory
        ),
        AutoCloseable {
        // Runs on the worker thread after every task, including ones that threw, before the base
        // hook.
        override fun afterExecute(r: Runnable?, t: Throwable?) {
            logger.invoke()
            super.afterExecute(r, t)
        }

        // Closing stops the pool from taking new tasks; tasks already queued still run.
        override fun close() {
            shutdown()
        }
    }

    internal class NamedThreadFactory : ThreadFactory {
        private val threadCounter = AtomicInteger(1)

        override fun newThread(runnable: Runnable): Thread {
            // The counter starts at 1, so threads are named rider_executor_thread1,
            // rider_executor_thread2 and so on.
            return Thread(runnable, "rider_executor_thread" + threadCounter.getAndIncrement())
        }

        companion object

        /* END INTERNAL CLASSES */
    }

    override fun execute(runnable: Runnable?) {
        // Null is rejected here with IllegalArgumentException before it reaches
        // ThreadPoolExecutor, which would throw NullPointerException.
        if (runnable == null) {
            throw IllegalArgumentException("Runnable to subscribe cannot be null")
        }
        threadPool.execute(runnable)
    }

    companion object {
        private val KEEP_ALIVE_UNIT = TimeUnit.SECONDS
    }
}
