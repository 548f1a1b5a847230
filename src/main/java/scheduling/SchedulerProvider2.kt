package scheduling

import io.reactivex.Scheduler as z_2

/**
 * Also exposes threadExecutor, so callers can read poolStatus or submit tasks directly.
 */
interface SchedulerProvider2 {

    fun backgroundScheduler(): z_2

    fun mainScheduler(): z_2

    val threadExecutor: ThreadExecutor
}
