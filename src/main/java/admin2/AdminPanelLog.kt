/*
 * Holds one log record: an optional tag, a level, a message, an optional throwable and a
 * timestamp.
 */
package admin2

import logging3.LogLevel
import java.util.Date

data class AdminPanelLog(
    val tag: String?,
    val level: LogLevel,
    val msg: String,
    val throwable: Throwable?,
    val time: Date
)
