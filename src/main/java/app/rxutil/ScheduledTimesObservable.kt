package app.rxutil

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * Emits the step index, starting at once with 0 and then once more after each delay in
 * [times]; completes after the last one.
 */
class ScheduledTimesObservable(
    private val times: List<Long>,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler
) : Observable<Long>() {
    override fun subscribeActual(observer: Observer<in Long>) {
        val parent =
            ScheduledTimesObserver(times, timeUnit, scheduler, observer)
        // onSubscribe comes before scheduling, so no item can reach downstream before it.
        observer.onSubscribe(parent)
        // Scheduled without delay, so 0 is emitted at once.
        parent.setDisposable(scheduler.scheduleDirect(parent))
    }
}
