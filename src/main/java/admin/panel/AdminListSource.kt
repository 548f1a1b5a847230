package admin.panel

import admin2.AdminItem
import wl0.r_2

interface AdminListSource {

    /**
     * isAdminAuth is forwarded unchanged to whichever item set the build selects.
     */
    fun fetchAdminList(isAdminAuth: Boolean): r_2<List<AdminItem>>
}
