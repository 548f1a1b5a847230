package logging3

/**
 * Each method forwards straight to the forest with its level; nothing is filtered here.
 */
class TaggedLogger(val forest: LoggerForest, val tag: String) {

    fun debug(msg: String) {
        forest.log(tag, LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        forest.log(tag, LogLevel.ERROR, msg)
    }

    /**
     * Only this overload passes a throwable; every other method sends null.
     */
    fun error(throwable: Throwable, msg: String) {
        forest.log(tag, LogLevel.ERROR, msg, throwable)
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
}
