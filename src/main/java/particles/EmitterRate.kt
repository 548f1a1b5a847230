/*
 * Converts an Emitter's duration to milliseconds and stores the seconds between particles.
 */
package particles

import java.util.concurrent.TimeUnit

class EmitterRate(
    emitter: Emitter,
) {
    var rate: Float = 0f
        private set
    var durationMillis: Long = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit)
        private set

    fun setRatePerCount(count: Int) = apply {
        // A count of 10 gives 0.1 s per particle.
        rate = 1f / count
    }

    fun setIntervalPerCount(count: Int) = apply {
        // 2000 ms over 4 particles gives 0.5 s; the millisecond division is integer, so 1000 over
        // 3 gives 0.333.
        rate = durationMillis / count / 1000f
    }
}
