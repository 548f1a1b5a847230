/*
 * Two kinds of list row: a log entry and the level filter.
 */
package app.admin.logs

import admin2.AdminPanelLog
import logging3.LogLevel

sealed class LogListItem {
    data class LogUI(val log: AdminPanelLog) : LogListItem()
    data class FilterUI(val logLevel: LogLevel) : LogListItem()
}
