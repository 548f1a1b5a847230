/*
 * Holds an emission duration and builds EmitterRate values either as per-second counts or as
 * counts spread over it.
 */
package particles

import java.util.concurrent.TimeUnit

data class Emitter(
    val duration: Long,
    val timeUnit: TimeUnit,
) {
    fun ratePerCount(count: Int): EmitterRate = EmitterRate(this).setRatePerCount(count)

    fun intervalPerCount(count: Int): EmitterRate = EmitterRate(this).setIntervalPerCount(count)
}
