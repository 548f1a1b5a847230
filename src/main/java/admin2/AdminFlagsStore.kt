package admin2

/**
 *  Admin Feature Flags data store.
 *
 *  It resolves each feature flag based on the following criteria
 *      *  If the flag is overriden use the override
 *      *  Use the default value for this flag type
 *      *  Use false as a last resource
 *
 */
class AdminFlagsStore(
    private val defaults: Map<AdminFlagType, Boolean>
) {

    /**
     * Overrides are held only in memory and win over defaults; nothing removes one, so an
     * overridden flag never returns to its default.
     */
    private val overrides: MutableMap<AdminFlagType, Boolean> = mutableMapOf()

    fun isEnabled(adminFlagType: AdminFlagType): Boolean {
        return overrides[adminFlagType]
            ?: defaults[adminFlagType]
            ?: false
    }

    fun setOverride(adminFlagType: AdminFlagType, enabled: Boolean) {
        overrides[adminFlagType] = enabled
    }
}
