/*
 * Immutable UI state for MibeNixCheckoutScreen. Its defaults give a disabled Book button with
 * empty text, which shows the fallback label and the placeholder.
 */
package mibenix.checkout

import checkout3.CheckoutBarState
import checkout3.CheckoutProduct

data class MibeNixCheckoutScreenState(
    val actionButtonState: MibeNixCheckoutState.MibeNixTab = MibeNixCheckoutState.MibeNixTab.Book,
    val actionButtonText: String = "",
    val actionButtonEnabled: Boolean = false,
    val actionButtonLoading: Boolean = false,
    val barState: CheckoutBarState = CheckoutBarState(),
    val product: CheckoutProduct? = null
)
