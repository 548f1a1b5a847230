package app.concurrency

import app.logging2.DebugLogger
import io.reactivex.Observable as e_2

/**
 * Subscribe on the `io thread` and observe on `main` thread
 */
fun <T> e_2<T>.applySchedulers(schedulerProvider: SchedulerProvider): e_2<T> {
    // Created when the schedulers are applied and logged from the callback
    val callSite = DebugLogger.captureStackTrace()
    // Keep the order: io scheduler, then the log callback, then the main scheduler.
    return this
        .subscribeOn(schedulerProvider.ioScheduler())
        .doOnNext { DebugLogger.log("applyScheduler main thread!", callSite) }
        .observeOn(schedulerProvider.mainScheduler())
}
