/*
 * Yields the RxJava Scheduler that SchedulerProviderImpl hands out as its main scheduler.
 */
package app.concurrency

import io.reactivex.Scheduler as h

interface PostExecutionThread {
    fun scheduler(): h
}
