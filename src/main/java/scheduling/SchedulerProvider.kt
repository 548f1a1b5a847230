package scheduling

import wl0.z_2

/**
 * Background work runs on the injected executor; results return via postExecutionThread.
 */
class SchedulerProvider(
    override val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : SchedulerProvider2 {
    override fun backgroundScheduler(): z_2 = threadExecutor.backgroundScheduler()

    override fun mainScheduler(): z_2 = postExecutionThread.mainScheduler()
}
