/*
 * Contract that streams payment method options for an optional product id and a filter.
 */
package payment7

import io.reactivex.Observable as r_2

interface PaymentMethodSource {
    fun getPaymentMethods(productId: String?, filter: PaymentMethodFilter): r_2<PaymentMethodOptionsResult>
}
