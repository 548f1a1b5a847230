/*
 * Declares the contract for reporting whether a payment method id changed.
 */
package payment8

import io.reactivex.Observable as r_2

interface PaymentMethodChangeRepository {

    fun observePaymentMethodChange(paymentMethodId: String): r_2<Boolean>

}
