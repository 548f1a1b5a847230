/*
 * Reports only ERROR entries to ObservabilityManager at ERROR severity. WARN goes to an empty
 * method, and all other levels are dropped.
 */
package logging

import logging3.LogLevel
import logging3.LoggerTree
import observability.LogSeverity
import observability.ObservabilityManager

class ReportingLogger : LoggerTree {

  override fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable?) {
    when (level) {
      LogLevel.DEBUG -> Unit
      LogLevel.VERBOSE -> Unit
      LogLevel.INFO -> Unit
      LogLevel.WARN -> logWarning(msg)
      LogLevel.ERROR -> reportError(throwable)
    }
  }

  // Warnings are not reported.
  fun logWarning(message: String) {
  }

  /**
   * Sends the throwable's message, not the log message. Nothing is reported when the throwable or
   * its message is null.
   */
  fun reportError(throwable: Throwable?) {
    throwable?.message?.let { message ->
      ObservabilityManager.log(message, LogSeverity.ERROR)
    }
  }
}
