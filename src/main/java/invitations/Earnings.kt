/*
 * Holds the amount already earned and, optionally, the amount still to earn, both as text.
 */
package invitations

data class Earnings(
    val earnedAmount: String,
    val toEarnAmount: String?
)
