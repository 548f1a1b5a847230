package app.concurrency

import io.reactivex.Scheduler as h

/**
 * Provides the main thread scheduler and the thread scheduler that is used for
 * the subscription of Observables.
 */
interface SchedulerProvider {
    /**
     * applySchedulers applies this before its log callback and mainScheduler after it.
     */
    fun ioScheduler(): h
    
    fun mainScheduler(): h

    fun computationScheduler(): h
}
