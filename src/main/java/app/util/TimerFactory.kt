package app.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Members differ in which scheduler drives the timing and whether applySchedulersObservable is
 * added. Each deprecated member names its replacement.
 */
interface TimerFactory {

    /**
     * Creates an Observable that fires at specified intervals, on the provided scheduler
     */
    @Deprecated(
            replaceWith = ReplaceWith("intervalOnScheduler"),
            message = "Use observability instead"
    )
    /**
     * initialDelay defaults to zero, so the first tick fires immediately.
     */
    fun interval(initialDelay: Long = 0, period: Long, timeUnit: TimeUnit): Observable<Long>

    /**
     * Creates an Observable that fires at specified intervals, on the provided scheduler
     */
    fun intervalOnScheduler(initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long>

    /**
     * Creates an Observable that fires at specified intervals, on the background thread only when the result is observed on
     * a different thread
     */
    fun intervalRange2(start: Long, count: Long, initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long>

    /**
     * Creates an Observable that fires at specified intervals, on the background thread only when the result is observed on
     * a different thread
     */
    @Deprecated(
            replaceWith = ReplaceWith("intervalRange2"),
            message = "Use observability instead"
    )
    /**
     * Emits count values counting up from start, for example start 1 and count 3 give 1, 2, 3,
     * then completes.
     */
    fun intervalRangeOnScheduler(start: Long, count: Long, initialDelay: Long, period: Long, timeUnit: TimeUnit): Observable<Long>

    /**
     * Creates an Observable that fires after a delay, on the background thread only when the result is observed on
     * a different thread
     */
    @Deprecated(
            replaceWith = ReplaceWith("timer2"),
            message = "Use observability instead"
    )
    /**
     * Emits a single 0 after the delay, then completes.
     */
    fun timerOnScheduler(delay: Long, timeUnit: TimeUnit): Observable<Long>

    /**
     * Creates an Observable that fires after a delay, on the background thread
     */
    fun timer2(delay: Long, timeUnit: TimeUnit): Observable<Long>
}
