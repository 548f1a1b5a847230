/*
 * One balance movement with display-ready strings and a parsed movement type.
 */
package app.balance

data class BalanceHistoryItem(
    val orderId: String,
    val description: String,
    val formattedAmount: String,
    val iconUrl: String,
    val createdAt: String,
    val type: MovementType
)
