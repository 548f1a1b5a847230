package logging

import timber.log.Timber

/** Logs a caught error of the SDK to Timber's forest (served, timber.log). */
object ErrorLogger {

    @JvmStatic
    fun log(error: Throwable) {
        Timber.e(error)
    }
}
