/*
 * Sink for one log record; throwable defaults to null when omitted.
 */
package logging3

interface LoggerTree {
    fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable? = null)
}
