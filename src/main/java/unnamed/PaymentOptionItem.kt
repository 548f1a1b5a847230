package unnamed

/**
 * One payment method the rider can add, as the payment option selector lists it: its title, the
 * line under it and the URL of its icon.
 */
data class PaymentOptionItem(
    val title: String,
    val subtitle: String,
    val image: String?
)

/**
 * Told which payment option was tapped.
 */
interface PaymentOptionListener {
    fun onPaymentSelected(item: PaymentOptionItem)
}
