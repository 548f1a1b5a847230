/*
 * Outcomes of a beta status check. The pending states carry a deadline in epoch millis and whether
 * the last check was today.
 */
package appdistribution

sealed class BetaStatus {
    data object Unsupported : BetaStatus()
    data object Disabled : BetaStatus()
    data class PendingEnrollment(val deadline: Long, val shownToday: Boolean) : BetaStatus()
    data class PendingUpdate(val deadline: Long, val shownToday: Boolean, val displayName: String) : BetaStatus()
    data object Updated : BetaStatus()
}
