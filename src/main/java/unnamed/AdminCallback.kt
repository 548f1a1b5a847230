package unnamed

import admin2.AdminItem

/**
 * Told which entry of the admin panel's list was tapped.
 */
interface AdminCallback {
    fun onItemClick(item: AdminItem)
}
