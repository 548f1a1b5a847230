/*
 * Implements the ad delay as a one-shot RxJava timer that waits 1500 ms when ads are shown and 0
 * ms otherwise.
 */
package app.ads

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import java.util.concurrent.TimeUnit

class AdDelayScheduler(private val threadScheduler: SchedulerProvider2) : AdDelay {
    override fun delayFor(adsAreBeingShown: Boolean): r_2<Long> {
        // The timer emits a single 0L, then completes.
        return r_2
            .timer(
                if (adsAreBeingShown) 1500L else 0L,
                TimeUnit.MILLISECONDS
            ).applySchedulersObservable(threadScheduler)
    }
}
