/*
 * Supplies the scheduler on which results are delivered to callers.
 */
package scheduling

import io.reactivex.Scheduler as z_2

interface PostExecutionThread {
    fun mainScheduler(): z_2
}
