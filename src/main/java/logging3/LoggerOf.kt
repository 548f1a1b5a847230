package logging3

/**
 * The receiver's logger: a TaggedLogger on the process-wide forest, tagged with the receiver's
 * runtime class name (the same logger Any.Logger gives).
 */
fun loggerOf(receiver: Any): TaggedLogger {
    return LoggerRoot.forTag(tagOf(receiver))
}

@JvmName("loggerOfReceiver")
fun Any.loggerOf(): TaggedLogger = loggerOf(this)

val Any.logger: TaggedLogger
    get() = loggerOf(this)

fun Any.logger(): TaggedLogger {
    return loggerOf(this)
}
