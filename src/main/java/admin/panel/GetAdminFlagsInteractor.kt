/*
 * Returns the AdminPanelStore observeLogs stream unchanged; unlike the host interactors, it
 * applies no scheduler.
 */
package admin.panel

import admin2.AdminPanelLog
import admin2.AdminPanelStore
import io.reactivex.Observable as r_2

class GetAdminFlagsInteractor(
    private val adminResource: AdminPanelStore
) : GetAdminFlagsAction {
    override fun execute(): r_2<List<AdminPanelLog>> {
        return adminResource.observeLogs()
    }
}
