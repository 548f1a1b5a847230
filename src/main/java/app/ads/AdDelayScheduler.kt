package app.ads

import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import java.util.concurrent.TimeUnit

class AdDelayScheduler(private val threadScheduler: SchedulerProvider) : AdDelay {
    override fun delayFor(adsAreBeingShown: Boolean): r_2<Long> {
        return r_2
            .timer(
                if (adsAreBeingShown) 1500L else 0L,
                TimeUnit.MILLISECONDS
            ).applySchedulersObservable(threadScheduler)
    }
}
