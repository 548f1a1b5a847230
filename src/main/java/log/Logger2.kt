package log

/**
 * Static logging calls under this name; they write through logging.Logger2 to the process-wide
 * forest.
 */
object Logger2 {

    @JvmStatic
    fun e(tag: String, throwable: Throwable) = logging.Logger2.e(tag, throwable)

    @JvmStatic
    fun error(tag: String, throwable: Throwable) = logging.Logger2.error(tag, throwable)

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) = logging.Logger2.warn(tag, msg, *args)
}
