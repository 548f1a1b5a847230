/*
 * Runnable that keeps posting itself to a TaskDispatcher until isFinished returns true. It calls
 * doWork only once intervalMillis has passed since the previous run finished.
 */
package app.periodic

import clock.Clock2

abstract class PeriodicWorker(periodicWorkProvider: () -> TaskDispatcher) : Runnable {

    private var lastRunMillis: Long? = null
    /**
     * Builds the dispatcher from the provider only on first use, then reuses it.
     */
    private val workProvider = lazy { periodicWorkProvider() }

    fun schedule() {
        dispatcher.post(this)
    }

    val dispatcher: TaskDispatcher
        get() = workProvider.value

    fun isDue(): Boolean {
        lastRunMillis?.let {
            // Example: a run ends at 1000 with an interval of 500, so the work is due again from
            // 1500.
            return  currentTimeMillis() >= it + intervalMillis
        }
        return true
    }

    fun currentTimeMillis() = Clock2.getDefaultClock().getCurrentTimeMillis()

    abstract fun isFinished(): Boolean
    abstract fun doWork()

    abstract val intervalMillis: Long

    override final fun run() {
        if (isDue()) {
            doWork()

            lastRunMillis = currentTimeMillis()
        }

        if (!isFinished()) {
            schedule()
        }
    }
}
