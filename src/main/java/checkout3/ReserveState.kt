/*
 * Two flags whose defaults describe a visible but unconfigured state.
 */
package checkout3

data class ReserveState(
    val isVisible: Boolean = true,
    val isConfigured: Boolean = false
)
