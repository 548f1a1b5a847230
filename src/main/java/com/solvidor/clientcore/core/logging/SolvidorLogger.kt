package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * A sink for the SDK's log lines: it gets the lines at minLogLevel or above, of the topics it
 * lists.
 */
interface SolvidorLogger {
    val name: String
    val minLogLevel: LoggingLevel
    val topics: List<Topic>

    fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?)
}
