package app.logging

/**
 * The same static logging as [Logger2], under its shorter name.
 */
object Logger {

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) = Logger2.e(tag, throwable)

    @JvmStatic
    fun warn(tag: String?, message: String?, vararg args: Any?) = Logger2.warn(tag, message, *args)

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?) = Logger2.error(tag, throwable)

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) = Logger2.errorWithCause(tag, message, throwable)
}
