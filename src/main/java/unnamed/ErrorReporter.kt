package unnamed

import logging.loggerOf

/**
 * Reports a fault that a screen recovers from (it shows nothing rather than crashing) to the app's
 * error log.
 */
object ErrorReporter {
    fun report(message: String) {
        loggerOf(this).error(IllegalStateException(message), message)
    }
}
