/*
 * Binds a tag to a forest, so each call becomes one forest.log with that tag, a fixed level and
 * the message. The short and alternate names all forward to the core methods, and each keeps a
 * fixed level, noted below where the name does not show it.
 */
package logging3

import com.cydaza.rider.domain.log.LogTracking

class TaggedLogger(val forest: LoggerForest, val tag: String) {

    fun debug(msg: String) {
        forest.log(tag, LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        forest.log(tag, LogLevel.ERROR, msg)
    }

    fun error(throwable: Throwable, message: String) {
        forest.log(tag, LogLevel.ERROR, message, throwable)
    }


    fun info(msg: String) {
        forest.log(tag, LogLevel.INFO, msg)
    }

    fun verbose(msg: String) {
        forest.log(tag, LogLevel.VERBOSE, msg)
    }

    fun warn(msg: String) {
        forest.log(tag, LogLevel.WARN, msg)
    }

    // The same levels under the names and forms the app's callers use. A tracked message carries
    // its LogTracking, an Exception, as the throwable.

    fun error(track: LogTracking, message: String) = error(track as Throwable, message)

    fun d(msg: String) = debug(msg)

    fun e(msg: String) = error(msg)

    fun e(throwable: Throwable, message: String) = error(throwable, message)

    /**
     * The only WARN entry that takes a throwable; the LogTracking overloads of warning and log
     * reach WARN through it.
     */
    fun w(throwable: Throwable, message: String) {
        forest.log(tag, LogLevel.WARN, message, throwable)
    }

    fun warning(msg: String) = warn(msg)

    fun warning(tracking: LogTracking, message: String) = w(tracking, message)

    fun logWarning(msg: String) = warn(msg)

    /**
     * Logs at WARN.
     */
    fun f(msg: String) = warn(msg)

    fun logError(throwable: Throwable, message: String) = error(throwable, message)

    fun exception(throwable: Throwable, message: String) = error(throwable, message)

    fun c(throwable: Throwable, message: String) = error(throwable, message)

    /**
     * Logs at ERROR.
     */
    fun b(msg: String) = error(msg)

    /**
     * INFO for a plain message, while the LogTracking overload below logs at WARN.
     */
    fun log(msg: String) = info(msg)

    fun log(tracking: LogTracking, message: String) = w(tracking, message)

    /**
     * Forwards through log(LogTracking, String), so it also ends at WARN.
     */
    fun logTracked(tracking: LogTracking, message: String) = log(tracking, message)
}
