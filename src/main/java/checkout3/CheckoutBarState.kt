/*
 * Immutable state for the checkout bar; the defaults describe a loading, enabled bar with no
 * payment method, credit or text yet.
 */
package checkout3

data class CheckoutBarState(
    val isLoading: Boolean = true,
    val isEnabled: Boolean = true,
    val isWorkProfileAvailable: Boolean = false,
    val isWorkProfileEnabled: Boolean = false,
    val paymentMethodState: PaymentMethodState? = null,
    val creditState: CheckoutCreditViewState? = null,
    val ralnoRioText: String? = null,
)
