/*
 * Entry point for static logging: every method funnels into write, which builds the text and hands
 * the tag, level, text and throwable to LoggerRoot.log. The methods differ only in the tag (TAG or
 * the caller's), the level, and whether a throwable comes along. The aliases below all return this
 * same object.
 */
package logging

import logging3.LogLevel
import logging3.LoggerRoot
import logging3.TaggedLogger

/**
 * Static logging calls, written to the process-wide forest (logging3.LoggerRoot). Calls without a
 * tag go out under TAG; a message with arguments is formatted with String.format.
 */
object Logger2 {

    private const val TAG = "Logger"

    // The same logger, as the callers name it.
    val instance: Logger2 get() = this
    val logger: Logger2 get() = this
    val shared: Logger2 get() = this
    val handler: Logger2 get() = this
    val delegate: Logger2 get() = this
    val tree: Logger2 get() = this
    val log: Logger2 get() = this

    /**
     * Returns a logger bound to the given tag from LoggerRoot, for callers that log often under
     * one tag.
     */
    fun withTag(tag: String): TaggedLogger = LoggerRoot.forTag(tag)

    internal fun write(tag: String, level: LogLevel, msg: String?, args: Array<out Any?>, throwable: Throwable?) {
        // A null msg becomes empty, and without args the text is used as is, so "100%" stays
        // literal. With args, "took %d ms" and 42 give "took 42 ms", and a format that needs more
        // args than given throws MissingFormatArgumentException.
        val text = if (msg == null) "" else if (args.isEmpty()) msg else msg.format(*args)
        LoggerRoot.log(tag, level, text, throwable)
    }

    @JvmStatic
    fun log(msg: String) = write(TAG, LogLevel.DEBUG, msg, emptyArray(), null)

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) = write(TAG, LogLevel.DEBUG, msg, args, null)

    @JvmStatic
    fun d(throwable: Throwable, msg: String?, vararg args: Any?) = write(TAG, LogLevel.DEBUG, msg, args, throwable)

    @JvmStatic
    fun debug(tag: String, msg: String, vararg args: Any?) = write(tag, LogLevel.DEBUG, msg, args, null)

    @JvmStatic
    fun i(tag: String, msg: String) = write(tag, LogLevel.INFO, msg, emptyArray(), null)

    @JvmStatic
    fun info(tag: String, msg: String) = write(tag, LogLevel.INFO, msg, emptyArray(), null)

    @JvmStatic
    fun infof(tag: String, format: String, vararg args: Any?) = write(tag, LogLevel.INFO, format, args, null)

    @JvmStatic
    fun warn(msg: String) = write(TAG, LogLevel.WARN, msg, emptyArray(), null)

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) = write(tag, LogLevel.WARN, msg, args, null)

    @JvmStatic
    fun warnf(tag: String, format: String, vararg args: Any?) = write(tag, LogLevel.WARN, format, args, null)

    /**
     * The throwable's message is the text, and it is empty when that message is null.
     */
    @JvmStatic
    fun e(throwable: Throwable) = write(TAG, LogLevel.ERROR, throwable.message, emptyArray(), throwable)

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) = write(TAG, LogLevel.ERROR, msg, args, null)

    @JvmStatic
    fun e(throwable: Throwable, msg: String?, vararg args: Any?) = write(TAG, LogLevel.ERROR, msg, args, throwable)

    /**
     * A call such as e("x", ex) resolves here rather than to e(msg, args), so "x" becomes the tag.
     */
    @JvmStatic
    fun e(tag: String, throwable: Throwable) = write(tag, LogLevel.ERROR, throwable.message, emptyArray(), throwable)

    /**
     * A single message is never formatted, so percent signs pass through unchanged.
     */
    @JvmStatic
    fun error(msg: String) = write(TAG, LogLevel.ERROR, msg, emptyArray(), null)

    @JvmStatic
    fun error(tag: String, throwable: Throwable) = write(tag, LogLevel.ERROR, throwable.message, emptyArray(), throwable)

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable) = write(tag, LogLevel.ERROR, msg, emptyArray(), throwable)

    @JvmStatic
    fun error(throwable: Throwable, msg: String?, vararg args: Any?) = write(TAG, LogLevel.ERROR, msg, args, throwable)

    @JvmStatic
    fun errorf(tag: String, format: String, vararg args: Any?) = write(tag, LogLevel.ERROR, format, args, null)

    @JvmStatic
    fun logError(throwable: Throwable) = e(throwable)

    /**
     * Calls e with no args, so msg is logged unformatted under TAG.
     */
    @JvmStatic
    fun logErrorMessage(throwable: Throwable, msg: String) = e(throwable, msg)
}
