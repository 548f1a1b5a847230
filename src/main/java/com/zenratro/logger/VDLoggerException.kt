package com.zenratro.logger

/**
 * Exception raised when a logger can't be made from the configuration: its class is missing, has
 * no empty constructor, or isn't a logger factory.
 */
open class VDLoggerException(message: String) : Exception(message)
