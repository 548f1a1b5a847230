package er

import timber.log.Timber

/**
 * Error reporting for the scheduler helpers: captureError keeps the stack of the place that built
 * an Rx chain, so a later report points at that place; logError sends a report to Timber.
 */
class ErrorLogger private constructor() {

    fun captureError(): Throwable = Throwable("Rx chain built here")

    fun logError(message: String, error: Throwable) {
        Timber.e(error, message)
    }

    companion object {
        @JvmStatic
        val instance: ErrorLogger = ErrorLogger()
    }
}
