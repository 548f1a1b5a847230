/*
 * Supplies the current time in milliseconds, with a system-clock implementation that the companion
 * shares as the default instance.
 */
package clock

interface Clock2 {
    fun getCurrentTimeMillis(): Long

    class SystemClock2 : Clock2 {
        override fun getCurrentTimeMillis(): Long {
            return System.currentTimeMillis()
        }
    }

    companion object {
        private var defaultClock: Clock2 = SystemClock2()
        fun getDefaultClock(): Clock2 {
            return defaultClock
        }
    }
}
