package app.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

/**
 * Timing runs on the background scheduler of threadScheduler where one is passed. Otherwise it
 * runs on the RxJava computation scheduler.
 */
class SchedulerTimerFactory(private val threadScheduler: SchedulerProvider2) : TimerFactory {

    /**
     * Creates an Observable that fires at specified intervals, on the provided scheduler
     */
    override fun interval(initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long> {
        // Ticks come from the computation scheduler, then pass through applySchedulersObservable
        // with threadScheduler.
        return Observable
                .interval(initialDelay, period, timeUnit)
                .applySchedulersObservable(threadScheduler)
    }

    override fun intervalOnScheduler(initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long> {
        // Ticks fire on the background scheduler with no further thread change, so downstream
        // operators run there too.
        return Observable
                .interval(initialDelay, period, timeUnit, threadScheduler.backgroundScheduler())
    }

    /**
     * Creates an Observable that fires at specified intervals, on the background thread only when the result is observed on
     * a different thread
     */
    override fun intervalRange2(start: Long, count: Long, initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long> {
        // No scheduler is given, so ticks come from the computation scheduler and not from
        // threadScheduler.
        return Observable
                .intervalRange(start, count, initialDelay, period, timeUnit)
    }

    @Deprecated(
            replaceWith = ReplaceWith("intervalRange2"),
            message = "Use observability instead"
    )
    override fun intervalRangeOnScheduler(start: Long, count: Long, initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long> {
        // Same emissions as intervalRange2, with applySchedulersObservable added.
        return intervalRange2(start, count, initialDelay, period, timeUnit)
                .applySchedulersObservable(threadScheduler)
    }

    /**
     * Creates an Observable that fires after a delay, on the background thread only when the result is observed on
     * a different thread
     */
    @Deprecated(
            replaceWith = ReplaceWith("timer2"),
            message = "Use observability instead"
    )
    override fun timerOnScheduler(delay: Long, timeUnit: TimeUnit): Observable<Long> {
        // Same emissions as timer2, with applySchedulersObservable added.
        return timer2(delay, timeUnit)
                .applySchedulersObservable(threadScheduler)
    }

    override fun timer2(delay: Long, timeUnit: TimeUnit): Observable<Long> {
        // Emits 0 once after the delay on the background scheduler, then completes.
        return Observable.timer(delay, timeUnit, threadScheduler.backgroundScheduler())
    }

}
