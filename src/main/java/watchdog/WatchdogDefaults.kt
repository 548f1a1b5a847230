/*
 * One second in nanoseconds, used as MainThreadWatchdog's default poll duration.
 */
package watchdog

import java.util.concurrent.TimeUnit

val oneSecondNanos: Long = TimeUnit.SECONDS.toNanos(1)
