/*
 * Five ways of writing one lookup, each forwarding to logging3.loggerOf on every call with nothing
 * cached.
 */
package logging

import logging3.TaggedLogger

/**
 * The receiver's logger on the process-wide forest (logging3.LoggerRoot).
 */
fun loggerOf(receiver: Any): TaggedLogger = logging3.loggerOf(receiver)

/**
 * Renamed for the JVM, where it would otherwise clash with loggerOf(Object) above.
 */
@JvmName("loggerOfReceiver")
fun Any.loggerOf(): TaggedLogger = logging3.loggerOf(this)

@JvmName("loggerFor")
fun logger(receiver: Any): TaggedLogger = logging3.loggerOf(receiver)

val Any.logger: TaggedLogger
  get() = logging3.loggerOf(this)

fun Any.logger(): TaggedLogger = logging3.loggerOf(this)
