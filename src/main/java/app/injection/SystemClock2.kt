package app.injection

import java.util.Date

class SystemClock2 : Clock2 {
    /**
     * Each call reads the system clock again; nothing is cached.
     */
    override fun currentDate(): Date = Date()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
