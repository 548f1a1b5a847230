/*
 * Declares the contract for loading one payment method's details by id.
 */
package payment8

import io.reactivex.Observable as r_2

interface PaymentMethodDetailsRepository {

    fun getPaymentMethodDetails(id: String): r_2<PaymentMethod>

}
