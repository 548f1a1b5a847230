/*
 * Turns a server countdown into a minute-by-minute Cooldown stream on the background scheduler. It
 * emits the minutes left at once and ends with Ready.
 */
package app.estimation

import app.util.TimeUtils
import auth2.Cooldown
import java.util.Date
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import io.reactivex.Observable

class PriceWatcherCountdown(
  private val threadScheduler: SchedulerProvider2
): CountdownUseCase {
  override fun countdownStates(countdownTime: Long, receiveAtLocalTime: Long): Observable<Cooldown> {
    val currentDeviceTime = TimeUtils.millisToSeconds(Date().time)
    // All values are in seconds: received at 1000, now 1100 and a 300 countdown leave 200.
    val remainingTime = receiveAtLocalTime - currentDeviceTime + countdownTime
    val minutes = TimeUtils.secondsToMinutes(remainingTime)
    return if (0 < remainingTime) {
      // With minutes = 3 the ticks 0..3 map to Active(3), Active(2), Active(1), Ready.
      Observable.intervalRange(
        0L,
        minutes + 1L, // one extra tick so the last emission is Ready
        0L,
        1L,
        TimeUnit.MINUTES,
        threadScheduler.backgroundScheduler()
      ).map { elapsed ->
        val left = minutes - elapsed
        if (left > 0) Cooldown.Active(left) else Cooldown.Ready
      }
    } else {
      // Zero or negative remaining time emits a single Ready.
      Observable.just(Cooldown.Ready)
    }
  }

  companion object CountdownCompanion
}
