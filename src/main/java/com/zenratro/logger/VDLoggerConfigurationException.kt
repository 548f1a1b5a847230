package com.zenratro.logger

/**
 * This exception is thrown to alert the programmer that the requested configuration is invalid.
 */
internal class VDLoggerConfigurationException : VDLoggerException("A valid configuration is needed to properly configure the logger.")
