/*
 * Declares how a credit card form is turned into a payment method.
 */
package creditcard

import payment8.PaymentMethod2
import io.reactivex.Observable

interface CreditCardPaymentMethodProvider {
    fun tokenizeCreditCard(key: String, creditCard: CreditCardFormData): Observable<PaymentMethod2>
}
