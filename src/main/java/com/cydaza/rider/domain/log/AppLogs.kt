package com.cydaza.rider.domain.log

import logging3.TaggedLogger
import logging3.loggerOf

/**
 * Loggers tagged after the object that logs; messages are built only when they are written.
 */
object AppLogs {

    fun getLogger(receiver: Any): AppLogger = AppLogger(loggerOf(receiver))

    fun logger(receiver: Any): AppLogger = getLogger(receiver)
}

class AppLogger(private val logger: TaggedLogger) {

    fun debug(message: () -> String) = logger.debug(message())

    fun warn(message: () -> String) = logger.warn(message())

    fun error(throwable: Throwable, message: () -> String) = logger.error(throwable, message())
}
