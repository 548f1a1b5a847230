package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Simple Logger to console.
 *
 * @property minLogLevel the minimum logging level to emit to console
 */
public class ConsoleLogger(
    minLogLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL,
) : BaseSolvidorLogger("SolvidorConsoleLogger", minLogLevel) {
    /**
     * The topics this logger handles.
     */
    override val topics: List<Topic> = Topic.DEFAULT.flatten()
}
