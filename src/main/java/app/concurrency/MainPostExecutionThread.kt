package app.concurrency

import io.reactivex.android.schedulers.AndroidSchedulers as b_2
import io.reactivex.Scheduler as h

/**
 * The UI thread implementation based on the main thread scheduler
 */
class MainPostExecutionThread : PostExecutionThread, scheduling.PostExecutionThread {
    /**
     * Calls b_2.mainThread() each time; SchedulerProviderImpl calls it only once and caches the result.
     */
    override fun scheduler(): h = b_2.mainThread()

    override fun mainScheduler(): h = scheduler()
}
