/*
 * Preformatted balance and expiry strings with one page of movements.
 */
package app.balance

data class BalanceHistoryData(
    val currentBalanceFormatted: String,
    val balanceExpiresAt: String,
    val movements: MovementsData
)
