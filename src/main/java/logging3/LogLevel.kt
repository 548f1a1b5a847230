/*
 * Log severities, listed from most to least severe.
 */
package logging3

enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
