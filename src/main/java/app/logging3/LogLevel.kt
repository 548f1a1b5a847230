package app.logging3

/**
 * This simple logging system allows to use methods in a log-level fashion.
 * For example:
 *   log.info("This is an info")
 *   log.error("This is an error")
 *   ...
 * See LogLevel to learn more about the log levels.
 */

enum class LogLevel {
    /**
     * Keep this order; Logger2.isEnabled compares levels by their position here.
     */
    DEBUG, INFO, WARNING, ERROR, NONE
}
