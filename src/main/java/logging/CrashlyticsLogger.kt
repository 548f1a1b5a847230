/*
 * Sends INFO, WARN and ERROR entries to Firebase Crashlytics and drops DEBUG and VERBOSE. WARN and
 * ERROR messages get a text prefix, and the tag is ignored.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging3.LogLevel
import logging3.LoggerTree

class CrashlyticsLogger : LoggerTree {

  override fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable?) {
    when (level) {
      LogLevel.DEBUG -> Unit // Do not log debug level
      LogLevel.VERBOSE -> Unit // Do not log verbose level
      LogLevel.INFO -> log(msg)
      LogLevel.WARN -> log("WARN: $msg")
      LogLevel.ERROR -> logError(msg, throwable)
    }
  }

  /**
   * Logs the prefixed message first. It records the throwable as a non-fatal exception only when
   * one is supplied.
   */
  fun logError(message: String, throwable: Throwable?) {
    log("ERROR: $message")
    if (throwable != null) {
      FirebaseCrashlytics.getInstance().recordException(throwable)
    }
  }

  fun log(message: String) {
    FirebaseCrashlytics.getInstance().log(message)
  }

  companion object
}
