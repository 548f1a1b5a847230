/*
 * Forwards tagged messages and throwables to android.util.Log at the debug, info, warning or error
 * level. The many alias names route to a handful of methods that call Log directly. A null message
 * becomes empty text. The private format helper calls String.format only when arguments are given,
 * so a message containing "%" and passed without arguments is logged exactly as written.
 */
package app.logging

import android.util.Log

/**
 * Static logging to the device log, tagged by the caller. The *Format variants format the message
 * with [String.format] first.
 */
object Logger2 {

    @JvmStatic
    fun debug(tag: String?, message: String?, vararg args: Any?) {
        Log.d(tag, format(message, args))
    }

    @JvmStatic
    fun debugFormat(tag: String?, message: String?, vararg args: Any?) = debug(tag, message, *args)

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun infoFormat(tag: String?, message: String?, vararg args: Any?) {
        Log.i(tag, format(message, args))
    }

    @JvmStatic
    fun log(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun warn(tag: String?, message: String?, vararg args: Any?) {
        Log.w(tag, format(message, args))
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?) = warn(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?) {
        // The throwable's own message becomes the log text; a null throwable gives an empty line
        // with no stack trace.
        Log.e(tag, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) = errorWithCause(tag, message, throwable)

    @JvmStatic
    fun errorFormat(tag: String?, message: String?, vararg args: Any?) {
        Log.e(tag, format(message, args))
    }

    @JvmStatic
    fun errorWithCause(tag: String?, message: String?, throwable: Throwable?) {
        Log.e(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) = error(tag, throwable)

    @JvmStatic
    fun exception(tag: String?, throwable: Throwable?) = error(tag, throwable)

    @JvmStatic
    fun logError(tag: String?, throwable: Throwable?) = error(tag, throwable)

    @JvmStatic
    fun logException(tag: String?, throwable: Throwable?) = error(tag, throwable)

    /**
     * With arguments, a bad pattern or a mismatched argument makes String.format throw out of the
     * calling log method, for example "%d" with "x".
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (args.isEmpty()) message.orEmpty() else String.format(message.orEmpty(), *args)
}
