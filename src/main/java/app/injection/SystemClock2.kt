/*
 * Clock reading the system time, serving both Clock2 and Clock.
 */
package app.injection

import java.util.Date
import time.Clock

class SystemClock2 : Clock2, Clock {
    override fun currentDate(): Date = Date()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
