package app.detection.fps

interface RateTracker {
    /**
     * Call this function to record a tick at the current absolute time.
     */
    fun tick(): Long

    /**
     * Return the current rate in events per second.
     */
    fun getRate(): Double
}
