/*
 * Writes Koin messages to the Android log under the "[Koin]" tag, picking info, warning or error
 * by level.
 */
package app.logging

import android.util.Log
import app.logging3.LogLevel
import app.logging3.Logger2

internal class AndroidKoinLogger(level: LogLevel=LogLevel.INFO) : Logger2(level) {
    override fun write(level: LogLevel, msg: String) {
        // Any level besides DEBUG, INFO and WARNING becomes an error entry.
        when (level) {
            // Debug messages are not written to the Android log
            LogLevel.DEBUG -> Unit
            LogLevel.INFO -> Log.i("[Koin]", msg)
            LogLevel.WARNING -> Log.w("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
