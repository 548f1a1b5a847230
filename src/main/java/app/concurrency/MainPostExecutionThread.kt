package app.concurrency

import xm0.b_2
import ym0.h

/**
 * The UI thread implementation based on the main thread scheduler
 */
class MainPostExecutionThread : PostExecutionThread {
    /**
     * Calls b_2.d() each time; SchedulerProviderImpl calls it only once and caches the result.
     */
    override fun scheduler(): h = b_2.d()
}
