/*
 * Static logging facade that forwards each call to logging.Logger2. Untagged calls go under the
 * tag "Logger", and @JvmStatic lets Java call them as static methods.
 */
package logging

import logging3.LogLevel

/**
 * Static logging calls under this name; they write through Logger2 to the process-wide forest.
 */
object Logger {

    private const val TAG = "Logger"

    val shared: Logger get() = this

    @JvmStatic
    fun v(msg: String?, vararg args: Any?) = Logger2.write(TAG, LogLevel.VERBOSE, msg, args, null)

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) = Logger2.d(msg, *args)

    @JvmStatic
    fun d(throwable: Throwable, msg: String?, vararg args: Any?) = Logger2.d(throwable, msg, *args)

    /**
     * With two strings, Kotlin picks this overload over i(msg, args), so the first string becomes
     * the tag.
     */
    @JvmStatic
    fun i(tag: String, msg: String) = Logger2.i(tag, msg)

    @JvmStatic
    fun i(msg: String?, vararg args: Any?) = Logger2.write(TAG, LogLevel.INFO, msg, args, null)

    @JvmStatic
    fun i(throwable: Throwable, msg: String?, vararg args: Any?) = Logger2.write(TAG, LogLevel.INFO, msg, args, throwable)

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) = Logger2.warn(tag, msg, *args)

    @JvmStatic
    fun e(throwable: Throwable) = Logger2.e(throwable)

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) = Logger2.e(msg, *args)

    @JvmStatic
    fun e(throwable: Throwable, msg: String?, vararg args: Any?) = Logger2.e(throwable, msg, *args)

    /**
     * A call such as e("x", ex) binds here, tagging with "x", rather than to e(msg, args).
     */
    @JvmStatic
    fun e(tag: String, throwable: Throwable) = Logger2.e(tag, throwable)

    @JvmStatic
    fun error(throwable: Throwable) = Logger2.e(throwable)

    /**
     * priority is an android.util.Log level (Log.ERROR, Log.WARN, ...).
     */
    @JvmStatic
    fun log(priority: Int, throwable: Throwable) {
        // Android levels run from VERBOSE 2 to ASSERT 7. Priorities 6 and 7 map to ERROR, 5, 4 and
        // 3 map to their own names, and anything else, such as 2 or 0, maps to VERBOSE.
        val level = when {
            priority >= android.util.Log.ERROR -> LogLevel.ERROR
            priority == android.util.Log.WARN -> LogLevel.WARN
            priority == android.util.Log.INFO -> LogLevel.INFO
            priority == android.util.Log.DEBUG -> LogLevel.DEBUG
            else -> LogLevel.VERBOSE
        }
        // The throwable's message is the text; a null message logs as empty, and with no arguments
        // it is never formatted.
        Logger2.write(TAG, level, throwable.message, emptyArray(), throwable)
    }
}
