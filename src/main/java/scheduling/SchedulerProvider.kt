/*
 * Builds the scheduler source from a ThreadExecutor and a PostExecutionThread: background work
 * runs on the executor, and results are delivered on the post-execution thread's scheduler.
 */
package scheduling

import io.reactivex.Scheduler as z_2

fun SchedulerProvider(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SchedulerProvider = ExecutorSchedulerProvider(threadExecutor, postExecutionThread)

class ExecutorSchedulerProvider(
    override val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : SchedulerProvider2, scheduler.SchedulerProvider {
    override fun backgroundScheduler(): z_2 = threadExecutor.backgroundScheduler()

    override fun mainScheduler(): z_2 = postExecutionThread.mainScheduler()
}
