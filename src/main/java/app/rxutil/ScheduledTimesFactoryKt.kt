package app.rxutil

import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Observable that will schedule and emit after the given delays.
 *
 * @param times delays to wait before each further emission
 * @param timeUnit time unit to interpret values in the times list
 * @param scheduler Scheduler to emit results on; defaults to [Schedulers.computation]
 * @return Observable that will emit after the given list of delays
 */
fun emitAtTimes(
    times: List<Long>,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    scheduler: Scheduler = Schedulers.computation(),
): Observable<Long> {
    // An empty times list emits only 0 and completes. Each delay counts from the previous
    // emission, not from subscription.
    return ScheduledTimesObservable(times, timeUnit, scheduler)
}
