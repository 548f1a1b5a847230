/*
 * The contract through which the presenter sends rows or a failure to the screen.
 */
package app.admin.logs

import app.ui.base.StatefulView

interface LogsPanelView : StatefulView {
    fun showLogs(items: List<LogListItem>)
    fun showError()
}
