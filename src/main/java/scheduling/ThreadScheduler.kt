package scheduling

import io.reactivex.Scheduler as z_2

/**
 * The schedulers a use case runs on: background work and the thread results are handed back on.
 * SchedulerProvider2 is this contract under its other name, so either can be passed for the other.
 */
interface SchedulerProvider {

    fun backgroundScheduler(): z_2

    fun mainScheduler(): z_2

    val threadExecutor: ThreadExecutor
}

/**
 * The schedulers a use case runs on: background work and the thread results are handed back on.
 */
interface ThreadScheduler : SchedulerProvider
