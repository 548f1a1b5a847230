/*
 * Immutable holder of a credit's enabled flag, optional formatted amount and unavailability.
 */
package app.paymentmethod.select

data class CreditState(
    val enabled: Boolean,
    val amountFormatted: String?,
    val unavailable: Boolean
)
