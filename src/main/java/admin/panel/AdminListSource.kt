/*
 * Contract for an Observable of admin items, given the isAdminAuth flag.
 */
package admin.panel

import admin2.AdminItem
import io.reactivex.Observable as r_2

interface AdminListSource {

    fun fetchAdminList(isAdminAuth: Boolean): r_2<List<AdminItem>>
}
