/*
 * Declares one RxJava call that fetches payment method options for an optional product id and a
 * filter.
 */
package payment.method

import payment7.PaymentMethodFilter
import payment7.PaymentMethodOptionsResult
import io.reactivex.Observable as r_2

interface PaymentMethodOptionsApi {

    fun getPaymentMethodOptions(productId: String?, filter: PaymentMethodFilter): r_2<PaymentMethodOptionsResult>
}
