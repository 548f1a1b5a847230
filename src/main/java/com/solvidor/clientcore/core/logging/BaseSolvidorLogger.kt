package com.solvidor.clientcore.core.logging

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import com.solvidor.clientcore.core.SdkInfo
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.generateUUID

abstract class BaseSolvidorLogger(
    final override val name: String,
    final override val minLogLevel: LoggingLevel
) : SolvidorLogger {

    private val config = object : LoggerConfig {
        // Writers are read from Kermit's global config once, when this logger is built.
        override val logWriterList: List<LogWriter> = Logger.config.logWriterList
        // Severity filtering follows this logger's own level, not the global minimum.
        override val minSeverity = this@BaseSolvidorLogger.minLogLevel.toSev()
    }

    /**
     * The version of the SDK, provided by the [SdkInfo] object.
     */
    private val version = SdkInfo.version

    /**
     * A short identifier for this logger instance.
     *
     * Takes the characters at indices 1 to 5 of a generated UUID.
     */
    private val uuid = generateUUID().substring(1..5)
    private val rootTag = "${this.name}::solvidor.core.$uuid.$version"

    private val kermitLogger = Logger(config)

    override fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
        // The tag is rootTag, topic name and topic tag joined by dots.
        kermitLogger.log(
            logLevel.toSev(),
            "$rootTag.${topic.name}.${topic.tag}",
            throwable,
            message
        )
    }
}
