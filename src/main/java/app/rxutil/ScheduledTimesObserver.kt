/*
 * Drives the emissions of ScheduledTimesObservable: this object is the Runnable handed to the
 * scheduler, and its AtomicReference holds the pending scheduled task, so dispose cancels
 * whichever run is waiting. Each run emits the current index, then schedules the next run after
 * the next delay, or completes once every delay has been used.
 */
package app.rxutil

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Observer
import io.reactivex.Scheduler

internal class ScheduledTimesObserver(
    private val times: List<Long>,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler,
    private val downstream: Observer<in Long>
) : AtomicReference<Disposable>(), Disposable, Runnable {
    /**
     * With times [100, 200] the runs emit 0, 1 and 2 and then complete; with empty times they emit
     * 0 and complete.
     */
    private var index = 0

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED

    override fun run() {
        if (!isDisposed()) {
            downstream.onNext(index.toLong())
            scheduleNext()
        }
    }

    fun scheduleNext() {
        if (isDisposed()) return
        if (index < times.size) {
            val next = times[index++]
            val disposable = scheduler.scheduleDirect(
                this, next, timeUnit
            )
            setDisposable(disposable)
        } else {
            downstream.onComplete()
        }
    }

    fun setDisposable(disposable: Disposable) {
        // If this observer is already disposed, replace disposes the incoming task.
        DisposableHelper.replace(this, disposable)
    }
}
