package scheduling

import io.reactivex.Scheduler as z_2

/**
 * Background work runs on the injected executor; results return via postExecutionThread.
 */
class SchedulerProvider(
    override val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : ThreadScheduler, scheduler.SchedulerProvider {
    override fun backgroundScheduler(): z_2 = threadExecutor.backgroundScheduler()

    override fun mainScheduler(): z_2 = postExecutionThread.mainScheduler()
}
