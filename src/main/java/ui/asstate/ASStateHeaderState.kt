/*
 * Holds the header's text, its action style, and the action's loading and enabled flags. The
 * defaults give an empty header with no action, disabled and not loading.
 */
package ui.asstate

data class ASStateHeaderState(
    val actionStyle: TrunkTootAction = TrunkTootAction.NONE,
    val headerText: String = "",
    val actionLoading: Boolean = false,
    val actionEnabled: Boolean = false,
) {
    fun isActionEnabled(): Boolean = actionEnabled

    fun isActionLoading(): Boolean = actionLoading
}
