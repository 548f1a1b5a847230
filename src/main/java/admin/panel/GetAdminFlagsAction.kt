package admin.panel

import admin2.AdminPanelLog
import wl0.r_2

interface GetAdminFlagsAction {
    /**
     * Yields AdminPanelLog lists from the store's observeLogs, not flag values.
     */
    fun execute() : r_2<List<AdminPanelLog>>
}
