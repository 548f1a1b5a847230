/*
 * Supplies payment method options by forwarding the product id and filter unchanged to
 * PaymentMethodRepository.getPaymentMethodOptions.
 */
package payment7

import payment.method.PaymentMethodRepository

class PaymentMethodRemoteSource(
    private val paymentResource: PaymentMethodRepository
) : PaymentMethodSource {

    override fun getPaymentMethods(productId: String?, filter: PaymentMethodFilter)
        = paymentResource.getPaymentMethodOptions(productId, filter)
}
