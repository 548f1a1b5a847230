package paymentmethod

/**
 * One payment option row: gateway is the value handed back when the row is tapped.
 */
data class PaymentOption(
    val iconUrl: String,
    val title: String,
    val gateway: String,
)
