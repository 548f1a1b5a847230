/*
 * Base logger that filters by severity before calling the subclass's write. The named methods all
 * route through log, while logLazy builds its message only when the level passes.
 */
package app.logging3

abstract class Logger2(var level: LogLevel = LogLevel.INFO) {

    abstract fun write(level: LogLevel, msg: String)

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun warn(msg: String) {
        log(LogLevel.WARNING, msg)
    }

    /**
     * Example: with level INFO, DEBUG is dropped while INFO, WARNING and ERROR pass; level NONE
     * blocks DEBUG through ERROR.
     */
    fun isEnabled(lvl : LogLevel): Boolean {
        return level <= lvl // due to LogLevel enum order
    }

    fun log(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (isEnabled(lvl))
            write(lvl, msg())
    }

}
