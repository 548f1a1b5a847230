package logging

/**
 * The tree that writes to the Android log: LogcatLogger.
 */
typealias AndroidLogTree = LogcatLogger
