/*
 * Forwards the WebRTC engine's log lines to the injected LoggerAdapter under Topic.Media.WebRtc,
 * translating each engine severity into the SDK's LoggingLevel.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.webrtc.Loggable
import com.solvidor.webrtc.Logging

/**
 * Hands the WebRTC engine's log lines to the SDK's loggers under Topic.Media.WebRtc.
 */
internal class WebRTCLogger(private val logger: LoggerAdapter) : Loggable {
    override fun onLogMessage(message: String, severity: Logging.Severity, tag: String) {
        val level = when (severity) {
            Logging.Severity.LS_VERBOSE -> LoggingLevel.Verbose
            Logging.Severity.LS_INFO -> LoggingLevel.Info
            Logging.Severity.LS_WARNING -> LoggingLevel.Warn
            Logging.Severity.LS_ERROR -> LoggingLevel.Error
            // Severity LS_NONE has no matching level, so such a line is dropped without being
            // logged.
            Logging.Severity.LS_NONE -> return
        }
        // Tag "Pc" with message "ready" is logged as "Pc: ready", and no throwable goes with it.
        logger.log(level, Topic.Media.WebRtc, "$tag: $message", null)
    }
}
