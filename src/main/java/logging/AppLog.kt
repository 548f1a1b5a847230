package logging

import timber.log.Timber

/**
 * The SDK's application log. Logger is the logger its function references are bound to; e() writes
 * an error to Timber's forest (served, timber.log).
 */
object AppLog {

    class Logger {
        fun e(error: Throwable) {
            Timber.e(error)
        }
    }
}
