/*
 * Writes log entries to Android Logcat under the caller's tag, passing the throwable along. It
 * prints VERBOSE, INFO, WARN and ERROR, and drops DEBUG.
 */
package logging

import android.util.Log
import logging3.LogLevel
import logging3.LoggerTree

class LogcatLogger : LoggerTree {

  override fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable?) {
    when (level) {
      LogLevel.VERBOSE -> Log.v(tag, msg, throwable)
      LogLevel.DEBUG -> Unit // Debug messages are not printed
      LogLevel.ERROR -> Log.e(tag, msg, throwable)
      LogLevel.WARN -> Log.w(tag, msg, throwable)
      LogLevel.INFO -> Log.i(tag, msg, throwable)
    }
  }
}
