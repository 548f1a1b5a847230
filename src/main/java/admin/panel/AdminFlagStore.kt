/*
 * Contract for writing and reading the enabled state of each AdminFlagType.
 */
package admin.panel

import admin2.AdminFlagType

interface AdminFlagStore {

    fun setFlag(adminFlagType: AdminFlagType, enabled: Boolean)
    fun isFlagEnabled(adminFlagType: AdminFlagType): Boolean

}
