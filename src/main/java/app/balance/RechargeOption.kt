/*
 * Holds one recharge choice: formatted display strings plus raw cost, currency and selection flag.
 */
package app.balance

data class RechargeOption(
    val id: String,
    val costAmountFormatted: String,
    val giftAmountFormatted: String,
    val giftLabel: String,
    val finalBalanceFormatted: String,
    val isSelected: Boolean,
    val costAmount: Float,
    val currencyCode: String,
)
