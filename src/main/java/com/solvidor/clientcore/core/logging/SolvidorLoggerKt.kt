/*
 * Builds an anonymous SolvidorLogger from the arguments, using DefaultConfig.LOGGING_LEVEL and the
 * flattened Topic.DEFAULT list when level or topics are null.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Builds a SolvidorLogger that hands every entry to onLog.
 */
internal fun createSolvidorLogger(
    name: String,
    level: LoggingLevel? = null,
    topics: List<Topic>? = null,
    onLog: (LoggingLevel, Topic, String, Throwable?) -> Unit,
) = object : SolvidorLogger {
    override val name = name
    override val minLogLevel = level ?: DefaultConfig.LOGGING_LEVEL
    // Only null falls back to the defaults; an empty list passed in is kept as given.
    override val topics = topics ?: Topic.DEFAULT.flatten()
    override fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
        // Hands each entry to the caller's lambda with the arguments unchanged; this object does
        // no filtering of its own.
        onLog.invoke(logLevel, topic, message, throwable)
    }
}
