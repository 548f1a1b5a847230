/*
 * Measures tick rate from the last bufferSize tick times, held in a CircularBuffer first filled
 * with the construction time. Each tick stores the current time. It then recomputes the rate over
 * the whole window, or, when the newest gap reaches timeoutInterval, refills the window and zeroes
 * the rate.
 */
package app.detection.fps

class SlidingRateTracker(bufferSize: Int,
                         private val timeoutInterval: Long,
                         private val timeProvider: TimeProvider) : RateTracker {

    private val buffer: CircularBuffer<Long>
    private var rate = 0.0

    init {
        val startTime = timeProvider.nowMillis()
        buffer = CircularBuffer.filled(bufferSize) { startTime }
    }

    override fun getRate(): Double = rate

    override fun tick(): Long {
        val currentTime = timeProvider.nowMillis()
        buffer.add(currentTime)

        val n = buffer.count
        // n is the slot after the newest entry, which holds the oldest, and n - 1 wraps to the
        // newest when n is 0.
        val t = buffer[n - 1] - buffer[n]

        if (buffer[n - 1] - buffer[n - 2] < timeoutInterval) {
            // With capacity 5 and ticks 100 ms apart, t is 400 ms across four gaps, so the rate is
            // 1000 * 4 / 400 = 10 per second.
            rate = (1000.0 * (buffer.capacity - 1)) / t
        } else {
            reset()
        }
        return currentTime
    }

    fun reset() {
        val time = timeProvider.nowMillis()
        buffer.initialize({ time })
        rate = 0.0
    }

}
