/*
 * Immutable input for the payment price view; a null title, price, description or link hides that
 * part.
 */
package paymentmethod

data class PaymentMethodPriceState(
    val paymentMethodTitle: String? = null,
    val paymentMethodIconUrl: String? = null,
    val priceTitle: String = "",
    val priceFormatted: String? = null,
    val priceDescription: String? = null,
    val priceLinkTitle: String? = null,
    val shouldShowInfoIcon: Boolean = false,
    val isLoading: Boolean = false
)
