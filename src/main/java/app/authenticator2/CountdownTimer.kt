/*
 * Emits a second-by-second cooldown measured from a start time that is kept across calls, ending
 * in Ready.
 */
package app.authenticator2

import auth2.Cooldown
import java.util.Date
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class CountdownTimer(
    private val threadScheduler: SchedulerProvider2,
): CountdownSource {

    /**
     * Set at construction, so a first call without reset counts the time already elapsed since
     * then.
     */
    private var startTime: Long = now()

    override fun countdown(countdownTime: Long, resetCountdown: Boolean): Observable<Cooldown> {

        if (resetCountdown) {
            startTime = now()
        }

        val currentTime = now() - startTime

        // Example: countdownTime 30 with 10 seconds elapsed gives a range of 21 values, 10 to 30,
        // emitted as Active(20) down to Active(1) and then Ready. With 30 or more seconds elapsed,
        // Ready is emitted at once.
        return if (currentTime >= countdownTime) {
            Observable.just(Cooldown.Ready)
        } else {
            Observable
                .intervalRange(currentTime, (countdownTime + 1 - currentTime), 0, 1, TimeUnit.SECONDS)
                .map { seconds ->
                    (countdownTime - seconds)
                        .let { remaining ->
                            if (seconds == countdownTime) Cooldown.Ready
                            else Cooldown.Active(remaining)
                        }
                }
                .applySchedulersObservable(threadScheduler)
        }
    }

    // Current time in whole seconds.
    private fun now() = (Date().time/1000)
}
