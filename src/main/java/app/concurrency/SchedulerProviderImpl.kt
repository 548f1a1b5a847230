/*
 * Hands out three schedulers, each built on first request and then reused. The IO and computation
 * schedulers are separate Scheduler objects that wrap the same job executor, and the main
 * scheduler comes from the post-execution thread.
 */
package app.concurrency

class SchedulerProviderImpl(
    private val threadExecutor: VoiceJobExecutor,
    private val postExecutionThread: PostExecutionThread
) : SchedulerProvider {

    private val ioSchedulerLazy = lazy { createIoScheduler() }
    private val mainSchedulerLazy = lazy { createMainScheduler() }
    private val computationSchedulerLazy = lazy { createComputationScheduler() }

    override fun ioScheduler() = ioSchedulerLazy.value

    override fun mainScheduler() = mainSchedulerLazy.value

    override fun computationScheduler() = computationSchedulerLazy.value

    private fun createIoScheduler() = threadExecutor.asScheduler()

    private fun createMainScheduler() = postExecutionThread.scheduler()

    private fun createComputationScheduler() = threadExecutor.asScheduler()
}
