/*
 * Immutable state pairing an enabled flag with an optional, already formatted amount string.
 */
package checkout3

data class CheckoutCreditViewState(
    val isEnabled: Boolean,
    val amountFormatted: String?
)
