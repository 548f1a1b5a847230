package app.concurrency

import ym0.h

/**
 * SchedulerProviderImpl reads this once and caches it as its main scheduler.
 */
interface PostExecutionThread {
    fun scheduler(): h
}
