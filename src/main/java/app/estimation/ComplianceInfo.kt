/*
 * Holds one remaining-time value as an immutable data class.
 */
package app.estimation

data class ComplianceInfo(val remainingTime: Long)
