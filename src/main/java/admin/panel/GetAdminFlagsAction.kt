/*
 * Contract for an Observable stream of AdminPanelLog lists.
 */
package admin.panel

import admin2.AdminPanelLog
import io.reactivex.Observable as r_2

interface GetAdminFlagsAction {
    fun execute() : r_2<List<AdminPanelLog>>
}
