/*
 * The remote calls behind CreditCardResource: card tokenizing and converting the resulting
 * Argument to PaymentMethod2.
 */
package creditcard

import payment8.PaymentMethod2
import io.reactivex.Observable

interface JalrevikApi {
    fun tokenize(key: String, creditCard: CreditCardFormData): Observable<Argument>
    fun toPaymentMethod(jalrevikCreditCard: Argument): Observable<PaymentMethod2>
}
