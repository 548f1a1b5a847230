/*
 * Adapts AdminFlagsStore to AdminFlagStore: setFlag writes an override into it and isFlagEnabled
 * reads from it, adding no logic.
 */
package admin.panel

import admin2.AdminFlagType
import admin2.AdminFlagsStore

class AdminFlagRepository(
        private val resource: AdminFlagsStore
) : AdminFlagStore {

    override fun setFlag(adminFlagType: AdminFlagType, enabled: Boolean) {
        resource.setOverride(adminFlagType, enabled)
    }

    override fun isFlagEnabled(adminFlagType: AdminFlagType): Boolean = resource.isEnabled(adminFlagType)

}
