/*
 * Fans each log call out to a list of loggers fixed at construction: an optional console logger, a
 * WebRTC logger, and at most ten custom loggers. A message reaches a logger only when the call's
 * level is at or above that logger's minLogLevel and the logger's topics include the call's topic.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.errors.CustomLoggersLimitReached
import com.solvidor.clientcore.core.api.errors.toSolvidorError

open class LoggerAdapter(
    consoleLogLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL,
    customLoggers: List<SolvidorLogger>,
    disableInternalLogger: Boolean = false,
) : ILoggerAdapter {

    private val loggers : List<SolvidorLogger>

    init {
        // Setting disableInternalLogger drops both built-in loggers, so only the custom loggers
        // remain.
        val consoleLogger = if (!disableInternalLogger) ConsoleLogger(consoleLogLevel) else null
        // The WebRTC logger is only created for verbose internal logging
        val webRtcLogger = if (consoleLogLevel == LoggingLevel.Verbose && !disableInternalLogger) {
            WebRTCLogger()
        } else {
            null
        }
        checkSize(customLoggers.toTypedArray())
        loggers = listOfNotNull(consoleLogger, webRtcLogger) + customLoggers
    }

    private fun checkSize(customLoggers: Array<SolvidorLogger>) {
        // Exactly ten custom loggers are allowed, and eleven throws during construction.
        if (customLoggers.size > 10) {
            throw CustomLoggersLimitReached(customLoggers.size).toSolvidorError()
        }
    }

    override fun log(logLevel: LoggingLevel, topic: Topic, throwable: Throwable?, message: () -> String) {
        val activeLoggers = loggers.filter { it.minLogLevel <= logLevel }.filter { it.topics.contains(topic) }
        // The lambda runs once even if no logger is active, and every active logger gets the same
        // string.
        message.invoke().run {
            activeLoggers.forEach { logger ->
                logger.onLog(logLevel, topic, this, throwable)
            }
        }
    }

    override fun withTopic(topic: Topic): TopicLoggerAdapter = TopicLoggerAdapter(topic, this)

    override fun log(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
        val activeLoggers = loggers.filter { it.minLogLevel <= logLevel }.filter { it.topics.contains(topic) }
        activeLoggers.forEach { logger ->
            logger.onLog(logLevel, topic, message, throwable)
        }
    }
}
