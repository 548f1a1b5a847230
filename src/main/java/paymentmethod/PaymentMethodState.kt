/*
 * Holds a payment method's display text and optional icon URL.
 */
package paymentmethod

data class PaymentMethodState(
    val value: String,
    val icon: String?,
)
