/*
 * Discards output; its NONE level also stops standard severities before write.
 */
package app.logging3

class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
        // no-op
    }
}
