/*
 * Scheduler source contract exposing background and main schedulers plus the executor.
 */
package scheduling

import io.reactivex.Scheduler as z_2

interface SchedulerProvider2 : ThreadScheduler {

    override fun backgroundScheduler(): z_2

    override fun mainScheduler(): z_2

    override val threadExecutor: ThreadExecutor
}
