package app.detection.fps

import android.os.SystemClock

class DefaultRateTrackerFactory: RateTrackerFactory {
    // Ticks further apart than this reset the measured rate
    private val timeoutMillis = 2000L
    private val numberOfTicks = 5

    override fun create(): RateTracker = SlidingRateTracker(numberOfTicks, timeoutMillis, SystemClockTimeProvider())

    class SystemClockTimeProvider: TimeProvider {
        // elapsedRealtime is monotonic, so changing the wall clock cannot skew intervals.
        override fun nowMillis(): Long = SystemClock.elapsedRealtime()
    }
}
