/*
 * Pairs an action type with an optional help link; DISABLED is the shared fallback, which has no
 * link.
 */
package evsavia

data class EvsaViaAction(
    val action: EvsaViaActionType,
    val helpUrl: String?,
) {
    companion object {
        @JvmField
        val DISABLED = EvsaViaAction(
            action = EvsaViaActionType.DISABLED,
            helpUrl = null,
        )

        @JvmStatic
        fun getDisabled() = DISABLED
    }
}
