package payment3

import com.cydaza.rider.domain.payment.PaymentMethodInfo

/**
 * The payment method the current asset-sharing journey pays with, or null when there is none.
 */
interface PaymentMethodProvider {
    fun execute(): PaymentMethodInfo?
}
