package app.runtime

/**
 * Uses System.nanoTime, which measures elapsed intervals, not wall-clock time.
 */
object MonotonicClock {
    fun currentNanos(): Long {
        return System.nanoTime()
    }
}
