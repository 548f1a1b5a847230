package app.logging2

import logging3.LogLevel
import logging3.LoggerRoot

/**
 * Debug-level logs that carry the place they were set up from: captureStackTrace is taken where a
 * chain is built, and log prints it with the message when the chain runs.
 */
object DebugLogger {

    private const val TAG = "DebugLogger"

    fun captureStackTrace(): Throwable = Throwable("call site")

    fun log(message: String, callSite: Throwable) {
        LoggerRoot.log(TAG, LogLevel.DEBUG, message, callSite)
    }
}
