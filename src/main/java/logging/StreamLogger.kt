/*
 * Publishes every log call, at any level, onto the given RxSubject. Each call becomes an
 * AdminPanelLog carrying its tag, level, message and throwable, stamped with the current time.
 */
package logging

import admin2.AdminPanelLog
import app.disposal.RxSubject
import logging3.LogLevel
import logging3.LoggerTree
import java.util.Date

class StreamLogger(
  private val logStream: RxSubject<AdminPanelLog>
) : LoggerTree {

  override fun log(tag: String, level: LogLevel, msg: String, throwable: Throwable?) {
    logStream.onNext(
      AdminPanelLog(
        tag = tag,
        level = level,
        msg = msg,
        throwable = throwable,
        time = Date()
      )
    )
  }
}
