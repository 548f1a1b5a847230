/*
 * Display state of the selected payment method; by default it is marked available and editable.
 */
package checkout3

data class PaymentMethodState(
    val descriptor: String = "",
    val icon: String? = null,
    val isAvailable: Boolean = true,
    val isEditable: Boolean = true,
)
