package logging

/** Logs [message] at error level, tagged with the calling object's class. */
fun Any.logErr(message: String) = logging3.loggerOf(this).error(message)
