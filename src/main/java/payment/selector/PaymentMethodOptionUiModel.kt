/*
 * Wraps one PaymentMethodOption as a list row, copying its display fields at construction and
 * turning its icon URL into an image source. Equality and hash code use only the wrapped option,
 * so two models built from equal options compare equal.
 */
package payment.selector

import app.imageloader.ImageSource
import payment7.PaymentMethodOption

class PaymentMethodOptionUiModel(paymentMethodOption: PaymentMethodOption) : PaymentMethodOptionItem {

    val paymentMethodOption = paymentMethodOption
    /**
     * label holds the option's id and description holds its key.
     */
    val label: String = paymentMethodOption.id
    val description: String? = paymentMethodOption.key
    val title: String = paymentMethodOption.title
    val subtitle: String? = paymentMethodOption.subtitle
    val gatewayInfo = paymentMethodOption.gatewayType
    val gatewayDisplay: ImageSource = ImageSource.UrlSource(paymentMethodOption.iconUrl!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodOptionUiModel) return false

        if (paymentMethodOption != other.paymentMethodOption) return false

        return true
    }

    override fun hashCode() = paymentMethodOption.hashCode()
    override fun toString() = "PaymentMethodOptionUI(paymentMethodOption=$paymentMethodOption)"
}
